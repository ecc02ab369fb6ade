/*
 * Each get returns the section's getCount result, so calling get twice makes two getCount calls;
 * only the section reference is kept.
 */
package inet.ipaddr.ipv6;

import java.util.function.Supplier;

/**
 * Calls getCount on the captured section at each get, not at construction.
 */
public final class SectionCountSupplier implements Supplier {
	public final IPv6AddressSection a;

	public SectionCountSupplier(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public final Object get() {
		return a.getCount();
	}
}
