package inet.ipaddr.ipv6;

import java.util.function.UnaryOperator;

/**
 * Applies assignPrefixForSingleBlock to an IPv6AddressSection; others throw ClassCastException.
 */
public final class k0 implements UnaryOperator {

	@Override
	public Object apply(Object section) {
		return ((IPv6AddressSection)section).assignPrefixForSingleBlock();
	}

}
