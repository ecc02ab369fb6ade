package inet.ipaddr.ipv6;

import inet.ipaddr.format.AddressDivisionGroupingBase;

import java.util.Iterator;

/**
 * Stateless iterator provider; a non-null argument that isn't an IPv6AddressSection throws
 * ClassCastException.
 */
public final class o3 implements AddressDivisionGroupingBase.IteratorProvider {

	@Override
	public Iterator a(boolean lower, boolean upper, Object section) {
		return IPv6AddressSection.n8(lower, upper, (IPv6AddressSection) section);
	}

}
