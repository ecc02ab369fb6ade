/*
 * Ignores both flags and returns prefixBlockIterator of the cast section, so any flag combination
 * yields the same kind of iterator.
 */
package inet.ipaddr.ipv6;

import java.util.Iterator;

/**
 * Stateless iterator provider; a non-null argument that isn't an IPv6AddressSection throws
 * ClassCastException.
 */
public final class SectionPrefixBlockIteratorProvider {

	public Iterator apply(boolean isLowest, boolean isHighest, Object section) {
		return ((IPv6AddressSection) section).prefixBlockIterator();
	}

}
