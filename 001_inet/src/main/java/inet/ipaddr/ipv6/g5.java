package inet.ipaddr.ipv6;

import inet.ipaddr.IPAddressSeqRange;

import java.util.Iterator;

/**
 * Range iterator provider; a non-null argument that isn't an IPv6AddressSeqRange throws
 * ClassCastException.
 */
public final class g5 implements IPAddressSeqRange.IPAddressSeqRangeIteratorProvider {

	@Override
	public Iterator a(boolean upper, boolean withPrefix, Object range) {
		return IPv6AddressSeqRange.h4(upper, withPrefix, (IPv6AddressSeqRange) range);
	}

}
