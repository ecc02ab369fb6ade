/*
 * Maps an int to a value from one held IPv6Address: applyAsInt(val) returns getSegmentValue() of
 * the segment at index val.
 */
package inet.ipaddr.ipv6;

import java.util.function.IntUnaryOperator;

/**
 * Binds one address so the int operator receives only the value per call.
 */
public final class ZeroNetworkMaskValue implements IntUnaryOperator {

	public final IPv6Address a;

	public ZeroNetworkMaskValue(IPv6Address address) {
		this.a = address;
	}

	@Override
	public int applyAsInt(int val) {
		return a.getSegment(val).getSegmentValue();
	}

}
