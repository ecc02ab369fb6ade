package inet.ipaddr.ipv6;

import inet.ipaddr.format.AddressDivisionGroupingBase;

import java.util.Iterator;

/**
 * Expects an IPv6Address, not a section, and forwards both flags to t8.
 */
public final class u1 implements AddressDivisionGroupingBase.IteratorProvider {
	@Override
	public final Iterator a(boolean firstFlag, boolean secondFlag, Object address) {
		return IPv6AddressSection.t8(firstFlag, secondFlag, (IPv6Address) address);
	}
}
