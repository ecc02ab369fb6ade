package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * The high and low 64 bits and the boxed prefix, possibly null, are captured once.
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
		return ((IPv6Address) addr).getDefaultCreator().createSection(a, b, IPv6Address.SEGMENT_COUNT, c);
	}

}
