/*
 * Returns the cast address's getCount result as a plain Object; a null argument throws
 * NullPointerException on the call.
 */
package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Lets an address be mapped to its count through the generic Function interface.
 */
public final class AddressCounter implements Function {

	@Override
	public Object apply(Object addr) {
		return ((IPv6Address) addr).getCount();
	}

}
