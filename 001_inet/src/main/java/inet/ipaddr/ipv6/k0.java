package inet.ipaddr.ipv6;

import java.util.function.UnaryOperator;

/**
 * Applies V0 to an IPv6AddressSection; other non-null argument types throw ClassCastException.
 */
public final class k0 implements UnaryOperator {

	@Override
	public Object apply(Object section) {
		return ((IPv6AddressSection)section).V0();
	}

}
