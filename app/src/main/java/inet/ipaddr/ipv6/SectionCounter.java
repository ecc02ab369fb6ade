/*
 * Casts each argument to IPv6AddressSection and returns its count as an Object; a null argument
 * throws NullPointerException.
 */
package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Calls getCount on every apply; this class keeps no result between calls.
 */
public final class SectionCounter implements Function {
	@Override
	public final Object apply(Object section) {
		return ((IPv6AddressSection) section).getCount();
	}
}
