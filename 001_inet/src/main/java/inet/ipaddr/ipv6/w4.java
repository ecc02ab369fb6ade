package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * The captured int is passed first to T3 on every call, unchanged.
 */
public final class w4 implements ToLongFunction {
	public final int a;

	public w4(int index) {
		this.a = index;
	}

	@Override
	public final long applyAsLong(Object range) {
		return IPv6AddressSeqRange.T3(a, (IPv6AddressSeqRange) range);
	}
}
