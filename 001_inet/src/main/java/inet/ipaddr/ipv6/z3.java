package inet.ipaddr.ipv6;

import java.util.function.IntUnaryOperator;

/**
 * Binds one section; each operand is passed to static U8 after it.
 */
public final class z3 implements IntUnaryOperator {
	public final IPv6AddressSection a;

	public z3(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public final int applyAsInt(int operand) {
		return IPv6AddressSection.U8(a, operand);
	}
}
