/*
 * Returns prefixBlockIterator(prefixLength) of the cast range, using the same stored prefixLength
 * on every call; a null range throws NullPointerException.
 */
package inet.ipaddr.ipv6;

import java.util.Iterator;

/**
 * The prefix length is fixed at construction; the per-call flags are not used.
 */
public final class RangePrefixBlockIteratorProvider {

	public final int prefixLength;

	public RangePrefixBlockIteratorProvider(int prefixLength) {
		this.prefixLength = prefixLength;
	}

	public Iterator apply(boolean isLowest, boolean isHighest, Object range) {
		return ((IPv6AddressSeqRange) range).prefixBlockIterator(prefixLength);
	}

}
