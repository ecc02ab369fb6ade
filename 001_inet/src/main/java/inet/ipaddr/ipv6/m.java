package inet.ipaddr.ipv6;

import inet.ipaddr.Address;
import inet.ipaddr.mac.MACAddressSection;

import java.util.function.Function;

/**
 * The section and MAC section are captured once; each applied Address is forwarded alongside them.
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
		return IPv6Address.I5(a, b, (Address) addr);
	}

}
