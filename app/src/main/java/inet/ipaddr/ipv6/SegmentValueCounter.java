/*
 * Reads value counts from the held section: for an int i it returns getSegment(i).getValueCount(),
 * so the argument acts as a segment index.
 */
package inet.ipaddr.ipv6;

import java.util.function.IntUnaryOperator;

/**
 * Binds one section so the int operator receives only the value per call.
 */
public final class SegmentValueCounter implements IntUnaryOperator {

	public final IPv6AddressSection a;

	public SegmentValueCounter(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public int applyAsInt(int val) {
		return a.getSegment(val).getValueCount();
	}

}
