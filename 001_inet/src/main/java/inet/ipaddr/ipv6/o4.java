package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Binds a fixed int and maps each range through the static range helper.
 */
public final class o4 implements Function {

	public final int a;

	public o4(int i) {
		this.a = i;
	}

	@Override
	public Object apply(Object range) {
		return IPv6AddressSeqRange.l4(a, (IPv6AddressSeqRange) range);
	}

}
