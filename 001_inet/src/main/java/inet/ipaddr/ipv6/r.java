package inet.ipaddr.ipv6;

import java.util.function.IntFunction;

public final class r implements IntFunction {
	public final IPv6AddressSection a;

	public r(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public final Object apply(int value) {
		return a.getSegment(value);
	}
}
