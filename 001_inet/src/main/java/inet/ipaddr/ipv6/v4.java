package inet.ipaddr.ipv6;

import java.util.function.Predicate;

/**
 * The captured int is passed first to c4 on every test, unchanged.
 */
public final class v4 implements Predicate {
	public final int a;

	public v4(int index) {
		this.a = index;
	}

	@Override
	public final boolean test(Object range) {
		return IPv6AddressSeqRange.c4(a, (IPv6AddressSeqRange) range);
	}
}
