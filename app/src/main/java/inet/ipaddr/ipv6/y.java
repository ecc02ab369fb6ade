package inet.ipaddr.ipv6;

import java.math.BigInteger;
import java.util.function.Predicate;

/**
 * The captured int is the count of leading segments whose block count is tested to fit in a long.
 */
public final class y implements Predicate {
	public final int a;

	public y(int index) {
		this.a = index;
	}

	@Override
	public final boolean test(Object address) {
		return ((IPv6Address) address).getBlockCount(a).compareTo(BigInteger.valueOf(Long.MAX_VALUE)) <= 0;
	}
}
