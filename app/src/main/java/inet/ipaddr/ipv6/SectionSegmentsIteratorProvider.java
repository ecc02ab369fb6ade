/*
 * Maps an untyped section argument to a new iterator from its segmentsIterator() on every call.
 * Nothing is kept between calls.
 */
package inet.ipaddr.ipv6;

import java.util.Iterator;

/**
 * Ignores both flags and iterates the section's segments; a non-IPv6AddressSection argument throws
 * ClassCastException.
 */
public final class SectionSegmentsIteratorProvider {
	public final Iterator apply(boolean isLowest, boolean isHighest, Object section) {
		return ((IPv6AddressSection) section).segmentsIterator();
	}
}
