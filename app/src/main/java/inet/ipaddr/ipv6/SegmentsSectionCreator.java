/*
 * Turns an IPv6AddressSegment array into a prefixed section through creator a, with prefix b and
 * the trailing true flag fixed. Unlike SegmentsAddressCreator, it returns the section without
 * wrapping it in an address.
 */
package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Field a holds the creator and b the prefix, the reverse of the constructor's parameter order.
 */
public final class SegmentsSectionCreator implements Function {

	public final Integer b;
	public final IPv6AddressNetwork.IPv6AddressCreator a;

	public SegmentsSectionCreator(IPv6AddressNetwork.IPv6AddressCreator creator, Integer prefixLength) {
		this.b = prefixLength;
		this.a = creator;
	}

	@Override
	public Object apply(Object segs) {
		return a.createPrefixedSectionInternal((IPv6AddressSegment[]) segs, b, true);
	}

}
