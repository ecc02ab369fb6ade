package inet.ipaddr.ipv6;

import java.util.function.IntUnaryOperator;

/**
 * Both sections are fixed at construction; the values of segment p of a and of b are ORed.
 */
public final class j3 implements IntUnaryOperator {

	public final IPv6AddressSection a;
	public final IPv6AddressSection b;

	public j3(IPv6AddressSection section, IPv6AddressSection otherSection) {
		this.a = section;
		this.b = otherSection;
	}

	@Override
	public int applyAsInt(int p) {
		return a.getSegment(p).getSegmentValue() | b.getSegment(p).getSegmentValue();
	}

}
