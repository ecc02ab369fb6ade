package inet.ipaddr.ipv6;

import java.util.function.ToLongFunction;

/**
 * Binds a fixed index and maps each IPv6Address to a long per call.
 */
public final class h2 implements ToLongFunction {

	public final int a;

	public h2(int index) {
		this.a = index;
	}

	@Override
	public long applyAsLong(Object addr) {
		return ((IPv6Address) addr).getBlockCount(a).longValue();
	}

}
