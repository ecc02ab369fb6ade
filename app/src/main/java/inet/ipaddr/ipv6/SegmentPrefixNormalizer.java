/*
 * Raw Function adapter that returns the segment's own toPrefixNormalizedSeg result, typed as
 * Object, so it fits untyped mapping code.
 */
package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Applies toPrefixNormalizedSeg to each IPv6AddressSegment; other types throw ClassCastException.
 */
public final class SegmentPrefixNormalizer implements Function {
	@Override
	public final Object apply(Object segment) {
		return ((IPv6AddressSegment) segment).toPrefixNormalizedSeg();
	}
}
