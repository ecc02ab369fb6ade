package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * The captured int is passed first to Y3 on every call, unchanged.
 */
public final class u4 implements Function {
	public final int a;

	public u4(int index) {
		this.a = index;
	}

	@Override
	public final Object apply(Object range) {
		return IPv6AddressSeqRange.Y3(a, (IPv6AddressSeqRange) range);
	}
}
