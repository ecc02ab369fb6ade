package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * The captured int is the prefix length whose prefix count each call returns.
 */
public final class u4 implements Function {
	public final int a;

	public u4(int index) {
		this.a = index;
	}

	@Override
	public final Object apply(Object range) {
		return ((IPv6AddressSeqRange) range).getPrefixCount(a);
	}
}
