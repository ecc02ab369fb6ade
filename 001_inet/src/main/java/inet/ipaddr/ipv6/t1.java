package inet.ipaddr.ipv6;

import inet.ipaddr.format.AddressDivisionGroupingBase;

import java.util.Iterator;

/**
 * Expects an IPv6Address, not a section, although it calls an IPv6AddressSection method.
 */
public final class t1 implements AddressDivisionGroupingBase.IteratorProvider {
	@Override
	public final Iterator a(boolean firstFlag, boolean secondFlag, Object address) {
		return IPv6AddressSection.Y7(firstFlag, secondFlag, (IPv6Address) address);
	}
}
