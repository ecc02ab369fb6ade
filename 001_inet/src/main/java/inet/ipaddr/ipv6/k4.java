package inet.ipaddr.ipv6;

import inet.ipaddr.AddressSegment;
import inet.ipaddr.format.AddressDivisionBase;

/**
 * Returns a segment despite the name applyAsInt, which comes from the SegmentCreator interface;
 * creator and prefix stay fixed.
 */
public final class k4 implements AddressDivisionBase.SegmentCreator {

	public final IPv6AddressNetwork.IPv6AddressCreator a;
	public final Integer b;

	public k4(IPv6AddressNetwork.IPv6AddressCreator creator, Integer prefixLength) {
		this.a = creator;
		this.b = prefixLength;
	}

	@Override
	public AddressSegment applyAsInt(int lowerValue, int upperValue) {
		return IPv6AddressSegment.y6(a, b, lowerValue, upperValue);
	}

}
