/*
 * Returns the cast address's getPrefixCount result as an Object; a null argument throws
 * NullPointerException on the call.
 */
package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Applies getPrefixCount to each address; non-IPv6Address arguments throw ClassCastException.
 */
public final class AddressPrefixCounter implements Function {
	@Override
	public final Object apply(Object address) {
		return ((IPv6Address) address).getPrefixCount();
	}
}
