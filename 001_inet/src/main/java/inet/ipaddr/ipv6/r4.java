package inet.ipaddr.ipv6;

import java.util.function.BiFunction;

/**
 * Passes lower then upper segment arrays to o4, together with the captured creator.
 */
public final class r4 implements BiFunction {
	public final IPv6AddressNetwork.IPv6AddressCreator c;

	public r4(IPv6AddressNetwork.IPv6AddressCreator creator) {
		this.c = creator;
	}

	@Override
	public final Object apply(Object lower, Object upper) {
		return IPv6AddressSeqRange.o4(c, (IPv6AddressSegment[]) lower, (IPv6AddressSegment[]) upper);
	}
}
