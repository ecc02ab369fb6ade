package inet.ipaddr.ipv6;

import inet.ipaddr.format.AddressDivisionBase;

import java.util.Iterator;

/**
 * Index, creator and boxed prefix are fixed at construction; only the flags and value bounds vary
 * per call, and all are forwarded unchanged.
 */
public final class j4 implements AddressDivisionBase.IntBinaryIteratorProvider {

	public final IPv6AddressNetwork.IPv6AddressCreator b;
	public final Integer c;
	public final int a;

	public j4(int index, IPv6AddressNetwork.IPv6AddressCreator creator, Integer prefixLength) {
		this.a = index;
		this.b = creator;
		this.c = prefixLength;
	}

	@Override
	public Iterator a(boolean lower, boolean upper, int lowerValue,
			int upperValue) {
		return IPv6AddressSegment.z6(a, b, c, lower, upper, lowerValue, upperValue);
	}

}
