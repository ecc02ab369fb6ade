package inet.ipaddr.ipv6;

import inet.ipaddr.mac.MACAddressSection;

import java.util.function.Function;

/**
 * The section and MAC section are captured once; each call joins the section's first four segments
 * to the MAC's modified EUI-64 (default networks) and ignores the applied Address.
 */
public final class m implements Function {

	public final IPv6AddressSection a;
	public final MACAddressSection b;

	public m(IPv6AddressSection section, MACAddressSection mac) {
		this.a = section;
		this.b = mac;
	}

	@Override
	public Object apply(Object addr) {
		return new IPv6Address(a, b).getSection();
	}

}
