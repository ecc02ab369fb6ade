/*
 * Returns true when the BigInteger count is at most Long.MAX_VALUE: a count of exactly
 * Long.MAX_VALUE passes, and one more fails.
 */
package inet.ipaddr.ipv6;

import java.math.BigInteger;
import java.util.function.Predicate;

/**
 * Stateless predicate over IPv6Address; a non-null argument of another type throws
 * ClassCastException.
 */
public final class AddressCountFitsLong implements Predicate {

	@Override
	public boolean test(Object addr) {
		return ((IPv6Address) addr).getCount().compareTo(BigInteger.valueOf(Long.MAX_VALUE)) <= 0;
	}

}
