/*
 * Returns getBlockCount(a) narrowed with BigInteger.longValue, which keeps the low 64 bits; counts
 * above Long.MAX_VALUE therefore wrap, and 2^64 gives 0.
 */
package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * Binds a fixed index and maps each IPv6Address to a long for ToLongFunction users.
 */
public final class AddressSegmentsLongCounter implements ToLongFunction {

	public final int a;

	public AddressSegmentsLongCounter(int index) {
		this.a = index;
	}

	@Override
	public long applyAsLong(Object addr) {
		return ((IPv6Address) addr).getBlockCount(a).longValue();
	}

}
