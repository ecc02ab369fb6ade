package inet.ipaddr.ipv6;

import java.util.function.Predicate;

/**
 * Binds a fixed int and tests each range with the static range helper.
 */
public final class p4 implements Predicate {

	public final int a;

	public p4(int i) {
		this.a = i;
	}

	@Override
	public boolean test(Object range) {
		return IPv6AddressSeqRange.S3(a, (IPv6AddressSeqRange) range);
	}

}
