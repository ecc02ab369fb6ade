/*
 * With either flag set, returns the range's prefixIterator for the stored prefix length. Otherwise
 * it wraps prefixBlockIterator in a sequential stream and maps each block through
 * coverWithSequentialRange, so the caller gets ranges rather than addresses. The mapping runs
 * lazily, one block at a time, as the returned iterator advances.
 */
package inet.ipaddr.ipv6;

import java.util.Iterator;
import java.util.Spliterators;
import java.util.stream.StreamSupport;

/**
 * The captured int is the prefix length; with either flag set it iterates prefixes, else each
 * prefix block as a range.
 */
public final class RangePrefixIteratorProvider {
	public final int prefixLength;

	public RangePrefixIteratorProvider(int prefixLength) {
		this.prefixLength = prefixLength;
	}

	public final Iterator apply(boolean isLowest, boolean isHighest, Object range) {
		return (isLowest || isHighest) ? ((IPv6AddressSeqRange) range).prefixIterator(prefixLength) : StreamSupport.stream(Spliterators.spliteratorUnknownSize(((IPv6AddressSeqRange) range).prefixBlockIterator(prefixLength), 0), false).map(IPv6Address::coverWithSequentialRange).iterator();
	}
}
