package inet.ipaddr.ipv6;

import java.util.function.IntUnaryOperator;

/**
 * Binds one address; each operand is passed to static f9 after it.
 */
public final class w0 implements IntUnaryOperator {
	public final IPv6Address a;

	public w0(IPv6Address address) {
		this.a = address;
	}

	@Override
	public final int applyAsInt(int operand) {
		return IPv6AddressSection.f9(a, operand);
	}
}
