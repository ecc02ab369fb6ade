package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * The captured int is passed first to C7 along with each address.
 */
public final class y1 implements ToLongFunction {
	public final int a;

	public y1(int index) {
		this.a = index;
	}

	@Override
	public final long applyAsLong(Object address) {
		return IPv6AddressSection.C7(a, (IPv6Address) address);
	}
}
