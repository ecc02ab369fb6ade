/*
 * Compares getPrefixCount with Long.MAX_VALUE as BigIntegers, so a prefix count of Long.MAX_VALUE
 * returns true and one more returns false.
 */
package inet.ipaddr.ipv6;

import java.math.BigInteger;
import java.util.function.Predicate;

/**
 * Tests whether each section's prefix count fits in a long; other types throw ClassCastException.
 */
public final class SectionPrefixCountFitsLong implements Predicate {
	@Override
	public final boolean test(Object section) {
		return ((IPv6AddressSection) section).getPrefixCount().compareTo(BigInteger.valueOf(Long.MAX_VALUE)) <= 0;
	}
}
