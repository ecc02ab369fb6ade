package inet.ipaddr.ipv6;

import java.util.function.Supplier;

/**
 * Calls static J7 on the captured section each time get runs.
 */
public final class x3 implements Supplier {
	public final IPv6AddressSection a;

	public x3(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public final Object get() {
		return IPv6AddressSection.J7(a);
	}
}
