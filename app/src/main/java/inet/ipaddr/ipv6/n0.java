package inet.ipaddr.ipv6;

import java.util.Iterator;
import java.util.Spliterators;
import java.util.stream.StreamSupport;

/**
 * The captured section and prefix length are fixed; the section passed per call is
 * iterated, leaving out values whose host part is zero.
 */
public final class n0 {

	public final IPv6AddressSection a;
	public final int b;

	public n0(IPv6AddressSection section, int prefixLength) {
		this.a = section;
		this.b = prefixLength;
	}

	public Iterator apply(boolean lower, boolean upper, Object section) {
		return StreamSupport.stream(Spliterators.spliteratorUnknownSize(((IPv6AddressSection) section).iterator(), 0), false).filter(x -> !a.isZeroHost(x.getSegments(), b)).iterator();
	}

}
