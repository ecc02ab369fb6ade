/*
 * Wraps one IPv6AddressSegment as a raw Supplier whose get returns that segment's iterator(),
 * typed as Object.
 */
package inet.ipaddr.ipv6;

import java.util.function.Supplier;

/**
 * Each get() calls iterator() on the segment again rather than caching a result.
 */
public final class SegmentIteratorSupplier implements Supplier {

	public final IPv6AddressSegment a;

	public SegmentIteratorSupplier(IPv6AddressSegment segment) {
		this.a = segment;
	}

	@Override
	public Object get() {
		return a.iterator();
	}

}
