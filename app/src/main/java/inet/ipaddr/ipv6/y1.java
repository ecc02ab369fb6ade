package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * The captured int is the prefix length whose prefix count each address gives as a long.
 */
public final class y1 implements ToLongFunction {
	public final int a;

	public y1(int index) {
		this.a = index;
	}

	@Override
	public final long applyAsLong(Object address) {
		return ((IPv6Address) address).toPrefixBlock(a).getPrefixCount(a).longValue();
	}
}
