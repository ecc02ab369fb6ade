package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Binds a creator and boxed prefix length, making a section of each segment array with them.
 */
public final class s2 implements Function {
	public final IPv6AddressNetwork.IPv6AddressCreator a;
	public final Integer b;

	public s2(IPv6AddressNetwork.IPv6AddressCreator creator, Integer prefixLength) {
		this.a = creator;
		this.b = prefixLength;
	}

	@Override
	public final Object apply(Object segments) {
		return a.createPrefixedSectionInternal((IPv6AddressSegment[]) segments, b, true);
	}
}
