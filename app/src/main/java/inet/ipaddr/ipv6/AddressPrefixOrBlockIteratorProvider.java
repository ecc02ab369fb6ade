/*
 * The flags choose the iterator: apply(true, false, a) and apply(false, true, a) give
 * prefixIterator, and only apply(false, false, a) gives prefixBlockIterator.
 */
package inet.ipaddr.ipv6;

import java.util.Iterator;

/**
 * Expects an IPv6Address, not a section, and iterates its prefixes if either flag is set, else its
 * prefix blocks.
 */
public final class AddressPrefixOrBlockIteratorProvider {
	public final Iterator apply(boolean isLowest, boolean isHighest, Object address) {
		return (isLowest || isHighest) ? ((IPv6Address) address).prefixIterator() : ((IPv6Address) address).prefixBlockIterator();
	}
}
