package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * Field a holds the segment count and b the prefix length; counts the values with a non-zero host.
 */
public final class o0 implements ToLongFunction {

	public final int b;
	public final int a;

	public o0(int start, int end) {
		this.a = start;
		this.b = end;
	}

	@Override
	public long applyAsLong(Object section) {
		return ((IPv6AddressSection) section).getBlockCount(a).subtract(((IPv6AddressSection) section).getZeroHostCountImpl(b, a)).longValue();
	}

}
