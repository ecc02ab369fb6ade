/*
 * Turns an int range into an iterator of IPv6 segments built by one creator.
 */
package inet.ipaddr.ipv6;

import java.util.Iterator;
import java.util.stream.IntStream;

/**
 * Index, creator and boxed prefix are fixed at construction; each call yields one segment per value
 * within the bounds; the index and flags go unused.
 */
public final class SegmentIteratorProvider {

	public final IPv6AddressNetwork.IPv6AddressCreator creator;
	public final Integer prefixLength;
	public final int index;

	public SegmentIteratorProvider(int index, IPv6AddressNetwork.IPv6AddressCreator creator, Integer prefixLength) {
		this.index = index;
		this.creator = creator;
		this.prefixLength = prefixLength;
	}

	public Iterator applyAsInt(boolean isLowest, boolean isHighest, int lowerValue,
			int upperValue) {
		// rangeClosed includes both ends, so bounds 3 and 5 give three segments, for 3, 4 and 5. A
		// lower value above the upper gives an empty iterator, and segments are created only as
		// the iterator advances.
		return IntStream.rangeClosed(lowerValue, upperValue).mapToObj(v -> creator.createSegment(v, prefixLength)).iterator();
	}

}
