/*
 * Returns the segment's own iterator() on each call. The int index argument plays no part in the
 * result.
 */
package inet.ipaddr.ipv6;

import inet.ipaddr.IPAddressSection;

/**
 * Although this is a SegFunction, its first argument must be an IPv6AddressSegment.
 */
public final class SegmentIteratorFunction implements IPAddressSection.SegFunction {
	@Override
	public final Object apply(Object segment, int index) {
		return ((IPv6AddressSegment) segment).iterator();
	}
}
