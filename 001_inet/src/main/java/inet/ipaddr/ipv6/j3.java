package inet.ipaddr.ipv6;

import java.util.function.IntUnaryOperator;

/**
 * Both sections are fixed at construction and passed in order a, b, then p.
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
		return IPv6AddressSection.g9(a, b, p);
	}

}
