package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * The captured int is passed first to R7 on every call, unchanged.
 */
public final class r0 implements ToLongFunction {
	public final int a;

	public r0(int index) {
		this.a = index;
	}

	@Override
	public final long applyAsLong(Object section) {
		return IPv6AddressSection.R7(a, (IPv6AddressSection) section);
	}
}
