/*
 * The int argument is used as a segment index: applyAsInt(2) returns the segment value of segment
 * 2 of the stored section.
 */
package inet.ipaddr.ipv6;

import java.util.function.IntUnaryOperator;

/**
 * Binds one section so the int operator receives only the value per call.
 */
public final class NetworkMaskValue implements IntUnaryOperator {

	public final IPv6AddressSection a;

	public NetworkMaskValue(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public int applyAsInt(int p) {
		return a.getSegment(p).getSegmentValue();
	}

}
