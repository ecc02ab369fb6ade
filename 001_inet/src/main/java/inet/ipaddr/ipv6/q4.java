package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * The captured int is passed first to g4 on every call, unchanged.
 */
public final class q4 implements ToLongFunction {
	public final int a;

	public q4(int index) {
		this.a = index;
	}

	@Override
	public final long applyAsLong(Object range) {
		return IPv6AddressSeqRange.g4(a, (IPv6AddressSeqRange) range);
	}
}
