package inet.ipaddr.ipv6;

import java.util.function.Predicate;

/**
 * The captured int is passed first to q8 along with each address.
 */
public final class y implements Predicate {
	public final int a;

	public y(int index) {
		this.a = index;
	}

	@Override
	public final boolean test(Object address) {
		return IPv6AddressSection.q8(a, (IPv6Address) address);
	}
}
