/*
 * Passes both cast sections to the stored AddressComparator and returns its int unchanged
 * (negative, zero or positive as that comparator decides), so sorting with this adapter orders
 * sections exactly as c does.
 */
package inet.ipaddr.ipv6;

import inet.ipaddr.AddressComparator;

import java.util.Comparator;

/**
 * Both arguments must be IPv6AddressSection; any other type throws ClassCastException before the
 * comparator runs.
 */
public final class SectionComparatorAdapter implements Comparator {
	public final AddressComparator c;

	public SectionComparatorAdapter(AddressComparator comparator) {
		this.c = comparator;
	}

	@Override
	public final int compare(Object first, Object second) {
		return c.compare((IPv6AddressSection) first, (IPv6AddressSection) second);
	}
}
