/*
 * Wraps one IPv6AddressSegment as a raw Supplier whose get returns the segment's
 * prefixBlockIterator(), typed as Object. Field a is set once by the constructor.
 */
package inet.ipaddr.ipv6;

import java.util.function.Supplier;

/**
 * The call on the captured segment is deferred until get() runs, and repeated each time.
 */
public final class SegmentPrefixBlockIteratorSupplier implements Supplier {

	public final IPv6AddressSegment a;

	public SegmentPrefixBlockIteratorSupplier(IPv6AddressSegment segment) {
		this.a = segment;
	}

	@Override
	public Object get() {
		return a.prefixBlockIterator();
	}

}
