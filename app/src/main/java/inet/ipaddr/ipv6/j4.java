package inet.ipaddr.ipv6;

import java.util.Iterator;
import java.util.stream.IntStream;

/**
 * Index, creator and boxed prefix are fixed at construction; each call yields one segment per value
 * within the bounds; the index and flags go unused.
 */
public final class j4 {

	public final IPv6AddressNetwork.IPv6AddressCreator b;
	public final Integer c;
	public final int a;

	public j4(int index, IPv6AddressNetwork.IPv6AddressCreator creator, Integer prefixLength) {
		this.a = index;
		this.b = creator;
		this.c = prefixLength;
	}

	public Iterator applyAsInt(boolean lower, boolean upper, int lowerValue,
			int upperValue) {
		return IntStream.rangeClosed(lowerValue, upperValue).mapToObj(v -> b.createSegment(v, c)).iterator();
	}

}
