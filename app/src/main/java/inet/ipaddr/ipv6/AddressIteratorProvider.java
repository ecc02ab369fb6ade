/*
 * Ignores both boolean flags and calls iterator() on the cast address on every apply; a null
 * address throws NullPointerException.
 */
package inet.ipaddr.ipv6;

import java.util.Iterator;

/**
 * Adapts an IPv6Address argument to its own iterator; any other non-null type fails the cast.
 */
public final class AddressIteratorProvider {

	public Iterator apply(boolean isLowest, boolean isHighest, Object address) {
		return ((IPv6Address) address).iterator();
	}

}
