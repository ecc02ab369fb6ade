package inet.ipaddr.ipv6;

import java.util.function.Predicate;

/**
 * Expects an IPv6Address; other argument types throw ClassCastException before E8 runs.
 */
public final class v3 implements Predicate {
	@Override
	public final boolean test(Object address) {
		return IPv6AddressSection.E8((IPv6Address) address);
	}
}
