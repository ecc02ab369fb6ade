package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Binds a creator and boxed prefix length, passing both unchanged to i9 per segment array.
 */
public final class s1 implements Function {
	public final IPv6AddressNetwork.IPv6AddressCreator a;
	public final Integer b;

	public s1(IPv6AddressNetwork.IPv6AddressCreator creator, Integer prefixLength) {
		this.a = creator;
		this.b = prefixLength;
	}

	@Override
	public final Object apply(Object segments) {
		return IPv6AddressSection.i9(a, b, (IPv6AddressSegment[]) segments);
	}
}
