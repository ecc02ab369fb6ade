/*
 * Returns the iterator of segment i of the stored section, passing the negation of the stored
 * flag: built with lower true, every call asks for iterator(false).
 */
package inet.ipaddr.ipv6;

import java.util.function.IntFunction;

/**
 * The section and boolean flag are fixed; only the int index varies per call.
 */
public final class AddressBlockSegIteratorProducer implements IntFunction {

	public final IPv6AddressSection a;
	public final boolean b;

	public AddressBlockSegIteratorProducer(IPv6AddressSection section, boolean lower) {
		this.a = section;
		this.b = lower;
	}

	@Override
	public Object apply(int i) {
		return a.getSegment(i).iterator(!b);
	}

}
