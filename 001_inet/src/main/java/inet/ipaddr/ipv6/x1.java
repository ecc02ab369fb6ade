package inet.ipaddr.ipv6;

import java.util.function.Predicate;

/**
 * Expects an IPv6Address; other argument types throw ClassCastException before T8 runs.
 */
public final class x1 implements Predicate {
	@Override
	public final boolean test(Object address) {
		return IPv6AddressSection.T8((IPv6Address) address);
	}
}
