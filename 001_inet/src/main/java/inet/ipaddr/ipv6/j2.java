package inet.ipaddr.ipv6;

import java.util.function.Predicate;

/**
 * Stateless predicate over IPv6Address; a non-null argument of another type throws
 * ClassCastException.
 */
public final class j2 implements Predicate {

	@Override
	public boolean test(Object addr) {
		return IPv6AddressSection.z8((IPv6Address) addr);
	}

}
