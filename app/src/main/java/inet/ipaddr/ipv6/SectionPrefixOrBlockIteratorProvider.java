/*
 * The flags choose the iterator: if either is true, the result is prefixIterator, and only
 * apply(false, false, s) gives prefixBlockIterator of the cast section.
 */
package inet.ipaddr.ipv6;

import java.util.Iterator;

/**
 * Stateless iterator provider; a non-null argument that isn't an IPv6AddressSection throws
 * ClassCastException.
 */
public final class SectionPrefixOrBlockIteratorProvider {

	public Iterator apply(boolean isLowest, boolean isHighest, Object section) {
		return (isLowest || isHighest) ? ((IPv6AddressSection) section).prefixIterator() : ((IPv6AddressSection) section).prefixBlockIterator();
	}

}
