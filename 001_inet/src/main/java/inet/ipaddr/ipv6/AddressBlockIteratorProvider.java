package inet.ipaddr.ipv6;

import java.util.Iterator;

/**
 * The captured int is the count of leading segments for the address's block iterator; flags unused.
 */
public final class AddressBlockIteratorProvider {
	public final int a;

	public AddressBlockIteratorProvider(int index) {
		this.a = index;
	}

	public final Iterator apply(boolean firstFlag, boolean secondFlag, Object address) {
		return ((IPv6Address) address).blockIterator(a);
	}
}
