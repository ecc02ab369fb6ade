package inet.ipaddr.ipv6;

import java.util.function.Predicate;

/**
 * Tests each section with static v7; other argument types throw ClassCastException.
 */
public final class u0 implements Predicate {
	@Override
	public final boolean test(Object section) {
		return IPv6AddressSection.v7((IPv6AddressSection) section);
	}
}
