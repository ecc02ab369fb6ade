package inet.ipaddr.ipv6;

import java.util.function.Supplier;

/**
 * Takes the lower segments of the captured section each time get() is called.
 */
public final class n2 implements Supplier {

	public final IPv6AddressSection a;

	public n2(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public Object get() {
		return a.getLower().getSegments();
	}

}
