package inet.ipaddr.ipv6;

import java.util.function.IntUnaryOperator;

/**
 * Binds one section; each operand picks the segment whose value is returned.
 */
public final class z3 implements IntUnaryOperator {
	public final IPv6AddressSection a;

	public z3(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public final int applyAsInt(int operand) {
		return a.getSegment(operand).getSegmentValue();
	}
}
