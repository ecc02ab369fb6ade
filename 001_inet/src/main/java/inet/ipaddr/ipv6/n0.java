package inet.ipaddr.ipv6;

import inet.ipaddr.format.AddressDivisionGroupingBase;

import java.util.Iterator;

/**
 * The captured section and count are fixed; the section passed per call is a separate argument,
 * forwarded last.
 */
public final class n0 implements AddressDivisionGroupingBase.IteratorProvider {

	public final IPv6AddressSection a;
	public final int b;

	public n0(IPv6AddressSection section, int count) {
		this.a = section;
		this.b = count;
	}

	@Override
	public Iterator a(boolean lower, boolean upper, Object section) {
		return IPv6AddressSection.N7(a, b, lower, upper, (IPv6AddressSection) section);
	}

}
