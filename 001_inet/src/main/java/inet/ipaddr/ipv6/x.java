package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * The captured int is passed first to B7 along with each address.
 */
public final class x implements Function {
	public final int a;

	public x(int index) {
		this.a = index;
	}

	@Override
	public final Object apply(Object address) {
		return IPv6AddressSection.B7(a, (IPv6Address) address);
	}
}
