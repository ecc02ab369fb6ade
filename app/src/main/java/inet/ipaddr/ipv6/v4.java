package inet.ipaddr.ipv6;

import java.math.BigInteger;
import java.util.function.Predicate;

/**
 * The captured int is the prefix length whose prefix count each test checks to fit in a long.
 */
public final class v4 implements Predicate {
	public final int a;

	public v4(int index) {
		this.a = index;
	}

	@Override
	public final boolean test(Object range) {
		return ((IPv6AddressSeqRange) range).getPrefixCount(a).compareTo(BigInteger.valueOf(Long.MAX_VALUE)) <= 0;
	}
}
