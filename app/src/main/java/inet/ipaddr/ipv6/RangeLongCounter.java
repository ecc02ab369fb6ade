/*
 * Narrows the range count with BigInteger.longValue, which keeps the low 64 bits, so a count of
 * 2^64 returns 0.
 */
package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * Maps each IPv6AddressSeqRange to a long; other non-null argument types throw ClassCastException.
 */
public final class RangeLongCounter implements ToLongFunction {

	@Override
	public long applyAsLong(Object range) {
		return ((IPv6AddressSeqRange) range).getCount().longValue();
	}

}
