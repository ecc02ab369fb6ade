package inet.ipaddr.ipv6;

import java.util.function.IntFunction;

/**
 * Binds one creator so an int argument alone is forwarded to createAddressArray.
 */
public final class k implements IntFunction {

	public final IPv6AddressNetwork.IPv6AddressCreator a;

	public k(IPv6AddressNetwork.IPv6AddressCreator creator) {
		this.a = creator;
	}

	@Override
	public Object apply(int p) {
		return a.createAddressArray(p);
	}

}
