/*
 * Maps each untyped IPv6AddressSection argument to whatever its getUpper returns, typed as Object
 * for a raw UnaryOperator.
 */
package inet.ipaddr.ipv6;

import java.util.function.UnaryOperator;

/**
 * Calls getUpper() on each cast section; the result is returned without any check.
 */
public final class SectionUpperGetter implements UnaryOperator {
	@Override
	public final Object apply(Object section) {
		return ((IPv6AddressSection) section).getUpper();
	}
}
