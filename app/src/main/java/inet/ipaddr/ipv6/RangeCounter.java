/*
 * Returns the cast range's getCount result as an Object; a null range throws NullPointerException.
 */
package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Lets a range be mapped to its count through the generic Function interface.
 */
public final class RangeCounter implements Function {

	@Override
	public Object apply(Object range) {
		return ((IPv6AddressSeqRange) range).getCount();
	}

}
