package inet.ipaddr.ipv6;

import java.util.function.BooleanSupplier;

/**
 * Calls isSequential on the captured section at each getAsBoolean; nothing is cached.
 */
public final class x2 implements BooleanSupplier {
	public final IPv6AddressSection a;

	public x2(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public final boolean getAsBoolean() {
		return a.isSequential();
	}
}
