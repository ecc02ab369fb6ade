package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * Field a holds start and b holds end; they are passed in that order.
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
		return IPv6AddressSection.X7(a, b, (IPv6AddressSection) section);
	}

}
