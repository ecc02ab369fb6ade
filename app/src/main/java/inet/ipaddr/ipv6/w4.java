package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * The captured int is the prefix length whose prefix count each call returns as a long.
 */
public final class w4 implements ToLongFunction {
	public final int a;

	public w4(int index) {
		this.a = index;
	}

	@Override
	public final long applyAsLong(Object range) {
		return ((IPv6AddressSeqRange) range).getPrefixCount(a).longValue();
	}
}
