/*
 * Casts the third argument to IPv6Address and returns its blockIterator for the segmentCount fixed
 * at construction; a non-IPv6Address argument throws ClassCastException, a null one
 * NullPointerException.
 */
package inet.ipaddr.ipv6;

import java.util.Iterator;

/**
 * The captured int is the count of leading segments for the address's block iterator; flags unused.
 */
public final class AddressBlockIteratorProvider {
	public final int segmentCount;

	public AddressBlockIteratorProvider(int segmentCount) {
		this.segmentCount = segmentCount;
	}

	public final Iterator apply(boolean isLowest, boolean isHighest, Object address) {
		return ((IPv6Address) address).blockIterator(segmentCount);
	}
}
