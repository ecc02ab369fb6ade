package inet.ipaddr.ipv6;

import inet.ipaddr.IPAddressSeqRange;

import java.util.Iterator;

/**
 * The count is fixed at construction and passed first, ahead of the per-call flags.
 */
public final class n4 implements IPAddressSeqRange.IPAddressSeqRangeIteratorProvider {

	public final int a;

	public n4(int count) {
		this.a = count;
	}

	@Override
	public Iterator a(boolean upper, boolean withPrefix, Object range) {
		return IPv6AddressSeqRange.e4(a, upper, withPrefix, (IPv6AddressSeqRange) range);
	}

}
