package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * The captured int is passed first to k9 on every call, unchanged.
 */
public final class s3 implements ToLongFunction {
	public final int a;

	public s3(int index) {
		this.a = index;
	}

	@Override
	public final long applyAsLong(Object section) {
		return IPv6AddressSection.k9(a, (IPv6AddressSection) section);
	}
}
