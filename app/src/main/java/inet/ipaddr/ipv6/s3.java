package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * The captured int is the prefix length whose prefix count each call returns as a long.
 */
public final class s3 implements ToLongFunction {
	public final int a;

	public s3(int index) {
		this.a = index;
	}

	@Override
	public final long applyAsLong(Object section) {
		return ((IPv6AddressSection) section).toPrefixBlock(a).getPrefixCount(a).longValue();
	}
}
