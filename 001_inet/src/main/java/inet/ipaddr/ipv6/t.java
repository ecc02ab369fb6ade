package inet.ipaddr.ipv6;

import java.util.function.Predicate;

/**
 * Tests each section with static V8; other argument types throw ClassCastException.
 */
public final class t implements Predicate {
	@Override
	public final boolean test(Object section) {
		return IPv6AddressSection.V8((IPv6AddressSection) section);
	}
}
