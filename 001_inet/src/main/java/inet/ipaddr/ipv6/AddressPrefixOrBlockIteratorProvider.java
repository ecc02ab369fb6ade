package inet.ipaddr.ipv6;

import java.util.Iterator;

/**
 * Expects an IPv6Address, not a section, and iterates its prefixes if either flag is set, else its
 * prefix blocks.
 */
public final class AddressPrefixOrBlockIteratorProvider {
	public final Iterator apply(boolean firstFlag, boolean secondFlag, Object address) {
		return (firstFlag || secondFlag) ? ((IPv6Address) address).prefixIterator() : ((IPv6Address) address).prefixBlockIterator();
	}
}
