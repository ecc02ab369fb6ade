/*
 * Filters segment arrays by asking the held section whether they are zero-host at index b. The
 * argument must be an IPv6AddressSegment[], otherwise the cast throws ClassCastException.
 */
package inet.ipaddr.ipv6;

import java.util.function.Predicate;

/**
 * The section and index are fixed; only the segment array varies between tests.
 */
public final class ZeroHostSegmentsFilter implements Predicate {

	public final IPv6AddressSection a;
	public final int b;

	public ZeroHostSegmentsFilter(IPv6AddressSection section, int index) {
		this.a = section;
		this.b = index;
	}

	@Override
	public boolean test(Object segs) {
		return a.isZeroHost((IPv6AddressSegment[]) segs, b);
	}

}
