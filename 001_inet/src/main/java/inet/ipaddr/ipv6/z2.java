package inet.ipaddr.ipv6;

import inet.ipaddr.format.AddressDivisionGroupingBase;

import java.util.Iterator;

/**
 * Expects an IPv6Address, not a section, and forwards both flags to D8.
 */
public final class z2 implements AddressDivisionGroupingBase.IteratorProvider {
	@Override
	public final Iterator a(boolean firstFlag, boolean secondFlag, Object address) {
		return IPv6AddressSection.D8(firstFlag, secondFlag, (IPv6Address) address);
	}
}
