package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Binds a creator and boxed prefix length, making an address of each segment array with them.
 */
public final class q1 implements Function {
	public final IPv6AddressNetwork.IPv6AddressCreator a;
	public final Integer b;

	public q1(IPv6AddressNetwork.IPv6AddressCreator creator, Integer prefixLength) {
		this.a = creator;
		this.b = prefixLength;
	}

	@Override
	public final Object apply(Object segments) {
		return a.createAddress(a.createPrefixedSectionInternal((IPv6AddressSegment[]) segments, b, true));
	}
}
