package inet.ipaddr.ipv6;

import java.util.function.Function;

/**
 * Binds a prefix length and maps each range to its count of prefixes of that length.
 */
public final class o4 implements Function {

	public final int a;

	public o4(int i) {
		this.a = i;
	}

	@Override
	public Object apply(Object range) {
		return ((IPv6AddressSeqRange) range).getPrefixCount(a);
	}

}
