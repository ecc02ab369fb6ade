package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Applies getSection to an IPv6Address; other non-null argument types throw ClassCastException.
 */
public final class q implements Function {

	@Override
	public Object apply(Object addr) {
		return ((IPv6Address) addr).getSection();
	}

}
