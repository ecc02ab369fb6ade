/*
 * The index is cast to Integer before getSegment, so passing, for example, a Long index throws
 * ClassCastException even when the address is valid.
 */
package inet.ipaddr.ipv6;

import java.util.function.BiFunction;

/**
 * Both arguments are cast, to IPv6Address and Integer; other non-null types throw
 * ClassCastException.
 */
public final class AddressSegmentProducer implements BiFunction {

	@Override
	public Object apply(Object addr, Object index) {
		return ((IPv6Address) addr).getSegment((Integer) index);
	}

}
