package inet.ipaddr.ipv6;

import java.util.function.IntUnaryOperator;

/**
 * Binds one address; each operand picks the segment whose value is returned.
 */
public final class w0 implements IntUnaryOperator {
	public final IPv6Address a;

	public w0(IPv6Address address) {
		this.a = address;
	}

	@Override
	public final int applyAsInt(int operand) {
		return a.getSegment(operand).getSegmentValue();
	}
}
