package inet.ipaddr.ipv6;

import java.util.function.Supplier;

/**
 * Gives the max value for the captured section's segment count each time get runs.
 */
public final class y2 implements Supplier {
	public final IPv6AddressSection a;

	public y2(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public final Object get() {
		return IPv6AddressSection.getMaxValue(a.getSegmentCount());
	}
}
