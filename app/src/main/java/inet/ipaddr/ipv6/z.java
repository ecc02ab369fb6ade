package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * The captured int is the count of leading segments whose block count each address gives as a long.
 */
public final class z implements ToLongFunction {
	public final int a;

	public z(int index) {
		this.a = index;
	}

	@Override
	public final long applyAsLong(Object address) {
		return ((IPv6Address) address).getBlockCount(a).longValue();
	}
}
