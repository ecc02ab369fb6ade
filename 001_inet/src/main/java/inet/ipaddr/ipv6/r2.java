package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Applies N6 to each input; a non-IPv6AddressSegment argument throws ClassCastException.
 */
public final class r2 implements Function {
	@Override
	public final Object apply(Object segment) {
		return ((IPv6AddressSegment) segment).N6();
	}
}
