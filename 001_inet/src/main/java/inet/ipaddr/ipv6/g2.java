package inet.ipaddr.ipv6;

import inet.ipaddr.format.AddressDivisionGroupingBase;

import java.util.Iterator;

/**
 * Adapts an IPv6Address argument to the static section helper; any other non-null type fails the
 * cast.
 */
public final class g2 implements AddressDivisionGroupingBase.IteratorProvider {

	@Override
	public Iterator a(boolean lower, boolean upper, Object address) {
		return IPv6AddressSection.C8(lower, upper, (IPv6Address) address);
	}

}
