/*
 * Returns true when the range's BigInteger count is at most Long.MAX_VALUE, so exactly
 * Long.MAX_VALUE passes and 2^63 fails.
 */
package inet.ipaddr.ipv6;

import java.math.BigInteger;
import java.util.function.Predicate;

/**
 * Range predicate; a non-null argument that isn't an IPv6AddressSeqRange throws
 * ClassCastException.
 */
public final class RangeCountFitsLong implements Predicate {

	@Override
	public boolean test(Object range) {
		return ((IPv6AddressSeqRange) range).getCount().compareTo(BigInteger.valueOf(Long.MAX_VALUE)) <= 0;
	}

}
