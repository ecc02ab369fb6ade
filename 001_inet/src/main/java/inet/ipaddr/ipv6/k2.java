package inet.ipaddr.ipv6;

import java.util.function.Supplier;

/**
 * The call on the captured section is deferred until get() runs, and repeated each time.
 */
public final class k2 implements Supplier {

	public final IPv6AddressSection a;

	public k2(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public Object get() {
		return a.segmentsNonZeroHostIterator();
	}

}
