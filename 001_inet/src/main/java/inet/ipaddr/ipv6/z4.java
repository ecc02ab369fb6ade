package inet.ipaddr.ipv6;

import java.util.function.BiFunction;

/**
 * Passes segments, then upperSegments, to X3; both must be IPv6AddressSegment arrays.
 */
public final class z4 implements BiFunction {
	public final IPv6AddressNetwork.IPv6AddressCreator c;

	public z4(IPv6AddressNetwork.IPv6AddressCreator creator) {
		this.c = creator;
	}

	@Override
	public final Object apply(Object segments, Object upperSegments) {
		return IPv6AddressSeqRange.X3(c, (IPv6AddressSegment[]) segments, (IPv6AddressSegment[]) upperSegments);
	}
}
