package inet.ipaddr.ipv6;

import java.util.function.Supplier;

/**
 * The static helper runs on the captured section each time get() is called.
 */
public final class n2 implements Supplier {

	public final IPv6AddressSection a;

	public n2(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public Object get() {
		return IPv6AddressSection.k8(a);
	}

}
