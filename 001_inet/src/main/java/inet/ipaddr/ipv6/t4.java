package inet.ipaddr.ipv6;

import inet.ipaddr.IPAddressSeqRange;

import java.util.Iterator;

/**
 * The captured int goes to n4 before both flags, which keep their received order.
 */
public final class t4 implements IPAddressSeqRange.IPAddressSeqRangeIteratorProvider {
	public final int a;

	public t4(int index) {
		this.a = index;
	}

	@Override
	public final Iterator a(boolean firstFlag, boolean secondFlag, Object range) {
		return IPv6AddressSeqRange.n4(a, firstFlag, secondFlag, (IPv6AddressSeqRange) range);
	}
}
