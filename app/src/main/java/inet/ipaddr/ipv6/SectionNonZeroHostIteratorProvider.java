/*
 * Streams the iterator of the section passed on each call and keeps an element only when the
 * stored section's isZeroHost, given that element's segments and the fixed prefix length, returns
 * false. The filter runs lazily, so each element is tested only when the returned iterator reaches
 * it. Both flags are ignored.
 */
package inet.ipaddr.ipv6;

import java.util.Iterator;
import java.util.Spliterators;
import java.util.stream.StreamSupport;

/**
 * The captured section and prefix length are fixed; the section passed per call is
 * iterated, leaving out values whose host part is zero.
 */
public final class SectionNonZeroHostIteratorProvider {

	public final IPv6AddressSection section;
	public final int prefixLength;

	public SectionNonZeroHostIteratorProvider(IPv6AddressSection section, int prefixLength) {
		this.section = section;
		this.prefixLength = prefixLength;
	}

	public Iterator apply(boolean isLowest, boolean isHighest, Object iteratedSection) {
		return StreamSupport.stream(Spliterators.spliteratorUnknownSize(((IPv6AddressSection) iteratedSection).iterator(), 0), false).filter(x -> !section.isZeroHost(x.getSegments(), prefixLength)).iterator();
	}

}
