package inet.ipaddr.ipv6;

import inet.ipaddr.Address;

import java.util.function.Function;

/**
 * Lower and upper long values and the boxed prefix, possibly null, are captured once.
 */
public final class l implements Function {

	public final long a, b;
	public final Integer c;

	public l(long lowerValue, long upperValue, Integer prefixLength) {
		this.a = lowerValue;
		this.b = upperValue;
		this.c = prefixLength;
	}

	@Override
	public Object apply(Object addr) {
		return IPv6Address.N5(a, b, c, (Address) addr);
	}

}
