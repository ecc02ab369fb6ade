/*
 * Maps a section to its getLower result; a null section throws NullPointerException on the call.
 */
package inet.ipaddr.ipv6;

import java.util.function.UnaryOperator;

/**
 * Calls getLower() on each cast section; the result is returned without any check.
 */
public final class SectionLowerGetter implements UnaryOperator {
	@Override
	public final Object apply(Object section) {
		return ((IPv6AddressSection) section).getLower();
	}
}
