/*
 * Casts the argument to IPv6Address and returns what withoutPrefixLength gives; a null argument
 * throws NullPointerException.
 */
package inet.ipaddr.ipv6;

import java.util.function.UnaryOperator;

/**
 * Applies withoutPrefixLength to an IPv6Address; other non-null types throw ClassCastException.
 */
public final class AddressPrefixLengthRemover implements UnaryOperator {

	@Override
	public Object apply(Object addr) {
		return ((IPv6Address) addr).withoutPrefixLength();
	}

}
