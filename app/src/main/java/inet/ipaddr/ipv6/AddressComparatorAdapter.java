/*
 * Casts both arguments to IPv6Address and returns the wrapped comparator's result unchanged, so
 * the order is whatever that AddressComparator decides; other types throw ClassCastException
 * before comparing.
 */
package inet.ipaddr.ipv6;

import inet.ipaddr.AddressComparator;

import java.util.Comparator;

/**
 * Lets an AddressComparator serve as a raw Comparator over IPv6Address values only.
 */
public final class AddressComparatorAdapter implements Comparator {

	public final AddressComparator c;

	public AddressComparatorAdapter(AddressComparator comparator) {
		this.c = comparator;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return c.compare((IPv6Address) o1, (IPv6Address) o2);
	}

}
