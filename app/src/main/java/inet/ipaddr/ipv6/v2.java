package inet.ipaddr.ipv6;

import java.util.function.Supplier;

/**
 * Calls getUpperValue on the captured section at each get, not at construction.
 */
public final class v2 implements Supplier {
	public final IPv6AddressSection a;

	public v2(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public final Object get() {
		return a.getUpperValue();
	}
}
