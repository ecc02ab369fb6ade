package inet.ipaddr.ipv6;

import java.util.function.UnaryOperator;

/**
 * Applies assignPrefixForSingleBlock to an IPv6Address; other types throw ClassCastException.
 */
public final class i implements UnaryOperator {

	@Override
	public Object apply(Object addr) {
		return ((IPv6Address) addr).assignPrefixForSingleBlock();
	}

}
