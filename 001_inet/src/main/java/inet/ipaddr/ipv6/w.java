package inet.ipaddr.ipv6;

import inet.ipaddr.format.AddressDivisionGroupingBase;

import java.util.Iterator;

/**
 * The captured int goes to y8 before the flags and the address, whose order is kept.
 */
public final class w implements AddressDivisionGroupingBase.IteratorProvider {
	public final int a;

	public w(int index) {
		this.a = index;
	}

	@Override
	public final Iterator a(boolean firstFlag, boolean secondFlag, Object address) {
		return IPv6AddressSection.y8(a, firstFlag, secondFlag, (IPv6Address) address);
	}
}
