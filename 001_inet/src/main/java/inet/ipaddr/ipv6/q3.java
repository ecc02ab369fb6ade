package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Applies K2 to each input; a non-IPv6AddressSection argument throws ClassCastException.
 */
public final class q3 implements Function {
	@Override
	public final Object apply(Object section) {
		return ((IPv6AddressSection) section).K2();
	}
}
