package inet.ipaddr.ipv6;

import java.util.function.BiFunction;

/**
 * Makes a range of segments, then upperSegments, as addresses of the captured creator; both must be
 * IPv6AddressSegment arrays.
 */
public final class z4 implements BiFunction {
	public final IPv6AddressNetwork.IPv6AddressCreator c;

	public z4(IPv6AddressNetwork.IPv6AddressCreator creator) {
		this.c = creator;
	}

	@Override
	public final Object apply(Object segments, Object upperSegments) {
		return new IPv6AddressSeqRange(c.createAddressInternal((IPv6AddressSegment[]) segments), c.createAddressInternal((IPv6AddressSegment[]) upperSegments));
	}
}
