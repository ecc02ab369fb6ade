/*
 * Wraps one IPv6AddressSection as a raw Supplier whose get returns its
 * segmentsNonZeroHostIterator(), typed as Object. Field a is that section.
 */
package inet.ipaddr.ipv6;

import java.util.function.Supplier;

/**
 * The call on the captured section is deferred until get() runs, and repeated each time.
 */
public final class SegmentsNonZeroHostIteratorSupplier implements Supplier {

	public final IPv6AddressSection a;

	public SegmentsNonZeroHostIteratorSupplier(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public Object get() {
		return a.segmentsNonZeroHostIterator();
	}

}
