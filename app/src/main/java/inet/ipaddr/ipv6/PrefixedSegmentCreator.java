/*
 * Passes lowerValue, upperValue and the fixed prefix length b to createSegment on creator a, and
 * returns the segment that call builds; the same creator and prefix length are used on every call.
 */
package inet.ipaddr.ipv6;

import inet.ipaddr.AddressSegment;

/**
 * Returns a segment despite the name applyAsInt, which comes from the library's SegmentCreator
 * interface; creator and prefix stay fixed.
 */
public final class PrefixedSegmentCreator {

	public final IPv6AddressNetwork.IPv6AddressCreator a;
	public final Integer b;

	public PrefixedSegmentCreator(IPv6AddressNetwork.IPv6AddressCreator creator, Integer prefixLength) {
		this.a = creator;
		this.b = prefixLength;
	}

	public AddressSegment applyAsInt(int lowerValue, int upperValue) {
		return a.createSegment(lowerValue, upperValue, b);
	}

}
