package inet.ipaddr.ipv6;

import java.math.BigInteger;
import java.util.function.Predicate;

/**
 * Binds a prefix length and tests whether each range's count of such prefixes fits in a long.
 */
public final class p4 implements Predicate {

	public final int a;

	public p4(int i) {
		this.a = i;
	}

	@Override
	public boolean test(Object range) {
		return ((IPv6AddressSeqRange) range).getPrefixCount(a).compareTo(BigInteger.valueOf(Long.MAX_VALUE)) <= 0;
	}

}
