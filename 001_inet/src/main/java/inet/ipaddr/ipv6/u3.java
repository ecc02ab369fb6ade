package inet.ipaddr.ipv6;

import java.util.function.IntFunction;

/**
 * Keeps no state, so one instance can be shared; each int goes to M7.
 */
public final class u3 implements IntFunction {
	@Override
	public final Object apply(int value) {
		return IPv6AddressSection.M7(value);
	}
}
