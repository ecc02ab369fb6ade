package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * The captured int is the segment count whose block count each call returns as a long.
 */
public final class r0 implements ToLongFunction {
	public final int a;

	public r0(int index) {
		this.a = index;
	}

	@Override
	public final long applyAsLong(Object section) {
		return ((IPv6AddressSection) section).getBlockCount(a).longValue();
	}
}
