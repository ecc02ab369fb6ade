/*
 * Returns true when getCount is at most Long.MAX_VALUE, so the count fits in a long without losing
 * bits; a count of 2^63 returns false.
 */
package inet.ipaddr.ipv6;

import java.math.BigInteger;
import java.util.function.Predicate;

/**
 * Tests whether an IPv6Address's count fits in a long; other types throw ClassCastException.
 */
public final class AddressSegmentsCountFitsLong implements Predicate {
	@Override
	public final boolean test(Object address) {
		return ((IPv6Address) address).getCount().compareTo(BigInteger.valueOf(Long.MAX_VALUE)) <= 0;
	}
}
