package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * The captured int is passed first to B8 on every call, unchanged.
 */
public final class u implements ToLongFunction {
	public final int a;

	public u(int index) {
		this.a = index;
	}

	@Override
	public final long applyAsLong(Object section) {
		return IPv6AddressSection.B8(a, (IPv6AddressSection) section);
	}
}
