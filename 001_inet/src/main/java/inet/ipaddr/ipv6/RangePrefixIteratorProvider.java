package inet.ipaddr.ipv6;

import java.util.Iterator;
import java.util.Spliterators;
import java.util.stream.StreamSupport;

/**
 * The captured int is the prefix length; with either flag set it iterates prefixes, else each
 * prefix block as a range.
 */
public final class RangePrefixIteratorProvider {
	public final int a;

	public RangePrefixIteratorProvider(int index) {
		this.a = index;
	}

	public final Iterator apply(boolean firstFlag, boolean secondFlag, Object range) {
		return (firstFlag || secondFlag) ? ((IPv6AddressSeqRange) range).prefixIterator(a) : StreamSupport.stream(Spliterators.spliteratorUnknownSize(((IPv6AddressSeqRange) range).prefixBlockIterator(a), 0), false).map(IPv6Address::coverWithSequentialRange).iterator();
	}
}
