/*
 * Casts the argument and returns what withoutPrefixLength gives for that section; a null section
 * throws NullPointerException.
 */
package inet.ipaddr.ipv6;

import java.util.function.UnaryOperator;

/**
 * Applies withoutPrefixLength to an IPv6AddressSection; other types throw ClassCastException.
 */
public final class SectionPrefixLengthRemover implements UnaryOperator {

	@Override
	public Object apply(Object section) {
		return ((IPv6AddressSection)section).withoutPrefixLength();
	}

}
