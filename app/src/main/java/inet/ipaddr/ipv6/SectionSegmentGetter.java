/*
 * Adapts one IPv6AddressSection to a raw IntFunction: apply(i) returns that section's
 * getSegment(i), typed as Object.
 */
package inet.ipaddr.ipv6;

import java.util.function.IntFunction;

public final class SectionSegmentGetter implements IntFunction {
	public final IPv6AddressSection a;

	public SectionSegmentGetter(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public final Object apply(int value) {
		return a.getSegment(value);
	}
}
