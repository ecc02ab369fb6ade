package inet.ipaddr.ipv6;

import java.util.function.Predicate;

/**
 * Tests each section with static j8; other argument types throw ClassCastException.
 */
public final class r3 implements Predicate {
	@Override
	public final boolean test(Object section) {
		return IPv6AddressSection.j8((IPv6AddressSection) section);
	}
}
