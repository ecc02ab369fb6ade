package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * The captured int is the count of leading segments whose block count each address gives.
 */
public final class x implements Function {
	public final int a;

	public x(int index) {
		this.a = index;
	}

	@Override
	public final Object apply(Object address) {
		return ((IPv6Address) address).getBlockCount(a);
	}
}
