/*
 * Returns the cast address's prefixIterator on every call; a null address throws
 * NullPointerException.
 */
package inet.ipaddr.ipv6;

import java.util.Iterator;

/**
 * Expects an IPv6Address, not a section, and iterates its prefixes; both flags are unused.
 */
public final class AddressPrefixIteratorProvider {
	public final Iterator apply(boolean isLowest, boolean isHighest, Object address) {
		return ((IPv6Address) address).prefixIterator();
	}
}
