package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * The captured int is passed first to h8 along with each address.
 */
public final class z implements ToLongFunction {
	public final int a;

	public z(int index) {
		this.a = index;
	}

	@Override
	public final long applyAsLong(Object address) {
		return IPv6AddressSection.h8(a, (IPv6Address) address);
	}
}
