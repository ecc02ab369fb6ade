/*
 * Removes the prefix length first, then calls removeZone on the address withoutPrefixLength
 * returned, and returns that final address.
 */
package inet.ipaddr.ipv6;

import java.util.function.UnaryOperator;

/**
 * Expects an IPv6Address; other argument types throw ClassCastException before its prefix length
 * and zone are removed.
 */
public final class AddressPrefixAndZoneRemover implements UnaryOperator {
	@Override
	public final Object apply(Object address) {
		return ((IPv6Address) address).withoutPrefixLength().removeZone();
	}
}
