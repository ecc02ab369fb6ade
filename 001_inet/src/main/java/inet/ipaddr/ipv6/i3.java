package inet.ipaddr.ipv6;

import java.util.function.IntUnaryOperator;

/**
 * Binds one section so the int operator receives only the value per call.
 */
public final class i3 implements IntUnaryOperator {

	public final IPv6AddressSection a;

	public i3(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public int applyAsInt(int p) {
		return a.getSegment(p).getSegmentValue();
	}

}
