package inet.ipaddr.ipv6;

import inet.ipaddr.IPAddressSection;

/**
 * Passes the section and the int to b9 in the order received.
 */
public final class t2 implements IPAddressSection.SegFunction {
	@Override
	public final Object a(Object section, int value) {
		return IPv6AddressSection.b9((IPv6AddressSection) section, value);
	}
}
