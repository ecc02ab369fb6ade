/*
 * Compares the section's BigInteger count with Long.MAX_VALUE. A count exactly equal to
 * Long.MAX_VALUE still passes, because the test is compareTo <= 0.
 */
package inet.ipaddr.ipv6;

import java.math.BigInteger;
import java.util.function.Predicate;

/**
 * Tests whether each section's count fits in a long; other argument types throw ClassCastException.
 */
public final class SectionSegmentsCountFitsLong implements Predicate {
	@Override
	public final boolean test(Object section) {
		return ((IPv6AddressSection) section).getCount().compareTo(BigInteger.valueOf(Long.MAX_VALUE)) <= 0;
	}
}
