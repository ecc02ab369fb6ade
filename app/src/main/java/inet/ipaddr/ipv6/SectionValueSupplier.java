/*
 * Wraps one IPv6AddressSection as a raw Supplier whose result is what getValue returns, typed as
 * Object. Field a is that section, set once.
 */
package inet.ipaddr.ipv6;

import java.util.function.Supplier;

/**
 * Calls getValue on the captured section at each get, not at construction.
 */
public final class SectionValueSupplier implements Supplier {
	public final IPv6AddressSection a;

	public SectionValueSupplier(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public final Object get() {
		return a.getValue();
	}
}
