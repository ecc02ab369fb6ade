/*
 * For each index i, returns the identity iterator of segment i of the section stored at
 * construction; every call reads segment i from that same section.
 */
package inet.ipaddr.ipv6;

import java.util.function.IntFunction;

/**
 * Binds one section so callers can supply only an int index per call.
 */
public final class AddressBlockHostSegIteratorProducer implements IntFunction {

	public final IPv6AddressSection a;

	public AddressBlockHostSegIteratorProducer(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public Object apply(int i) {
		return a.getSegment(i).identityIterator();
	}

}
