package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Field a holds the prefix length and b the segment count; counts the values with a non-zero host.
 */
public final class p0 implements Function {

	public final int b;
	public final int a;

	public p0(int start, int end) {
		this.a = start;
		this.b = end;
	}

	@Override
	public Object apply(Object section) {
		return ((IPv6AddressSection) section).getCount().subtract(((IPv6AddressSection) section).getZeroHostCountImpl(a, b));
	}

}
