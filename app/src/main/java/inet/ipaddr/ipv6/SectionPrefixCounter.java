/*
 * Casts each input to IPv6AddressSection and returns its getPrefixCount result as an Object; a
 * null input throws NullPointerException.
 */
package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Applies getPrefixCount to each input; a non-IPv6AddressSection input throws ClassCastException.
 */
public final class SectionPrefixCounter implements Function {
	@Override
	public final Object apply(Object section) {
		return ((IPv6AddressSection) section).getPrefixCount();
	}
}
