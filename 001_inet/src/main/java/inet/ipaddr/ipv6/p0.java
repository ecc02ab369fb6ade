package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Field a holds start and b holds end; they are passed in that order.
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
		return IPv6AddressSection.l8(a, b, (IPv6AddressSection) section);
	}

}
