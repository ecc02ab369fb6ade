package inet.ipaddr.ipv6;

import java.util.function.BiFunction;

/**
 * Makes a range of the lower then upper segment arrays, as addresses of the captured creator.
 */
public final class r4 implements BiFunction {
	public final IPv6AddressNetwork.IPv6AddressCreator c;

	public r4(IPv6AddressNetwork.IPv6AddressCreator creator) {
		this.c = creator;
	}

	@Override
	public final Object apply(Object lower, Object upper) {
		return new IPv6AddressSeqRange(c.createAddressInternal((IPv6AddressSegment[]) lower), c.createAddressInternal((IPv6AddressSegment[]) upper));
	}
}
