package inet.ipaddr.ipv6;

import java.util.function.UnaryOperator;

/**
 * Applies k to an IPv6AddressSection; other non-null argument types throw ClassCastException.
 */
public final class i0 implements UnaryOperator {

	@Override
	public Object apply(Object section) {
		return ((IPv6AddressSection)section).k();
	}

}
