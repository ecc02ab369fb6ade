/*
 * Ignores both flags and returns the cast range's iterator(); a null range throws
 * NullPointerException on the call.
 */
package inet.ipaddr.ipv6;

import java.util.Iterator;

/**
 * Range iterator provider; a non-null argument that isn't an IPv6AddressSeqRange throws
 * ClassCastException.
 */
public final class RangeIteratorProvider {

	public Iterator apply(boolean isLowest, boolean isHighest, Object range) {
		return ((IPv6AddressSeqRange) range).iterator();
	}

}
