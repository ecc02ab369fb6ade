package inet.ipaddr.ipv6;

import java.util.function.Predicate;

/**
 * Range predicate; a non-null argument that isn't an IPv6AddressSeqRange throws
 * ClassCastException.
 */
public final class i5 implements Predicate {

	@Override
	public boolean test(Object range) {
		return IPv6AddressSeqRange.d4((IPv6AddressSeqRange) range);
	}

}
