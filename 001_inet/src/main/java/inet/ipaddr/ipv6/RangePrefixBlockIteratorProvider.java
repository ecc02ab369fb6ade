package inet.ipaddr.ipv6;

import java.util.Iterator;

/**
 * The count, a prefix length, is fixed at construction; the per-call flags are not used.
 */
public final class RangePrefixBlockIteratorProvider {

	public final int a;

	public RangePrefixBlockIteratorProvider(int count) {
		this.a = count;
	}

	public Iterator apply(boolean upper, boolean withPrefix, Object range) {
		return ((IPv6AddressSeqRange) range).prefixBlockIterator(a);
	}

}
