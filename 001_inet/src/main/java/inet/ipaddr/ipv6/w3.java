package inet.ipaddr.ipv6;

import java.util.function.IntFunction;

/**
 * Keeps no state, so one instance can be shared; each int goes to S7.
 */
public final class w3 implements IntFunction {
	@Override
	public final Object apply(int value) {
		return IPv6AddressSection.S7(value);
	}
}
