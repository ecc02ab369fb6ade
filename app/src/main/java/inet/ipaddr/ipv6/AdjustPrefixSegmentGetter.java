/*
 * Casts the first argument to IPv6AddressSection and returns its segment at i; nothing is stored,
 * so one instance serves any number of sections.
 */
package inet.ipaddr.ipv6;

import inet.ipaddr.IPAddressSection;

/**
 * Stateless SegFunction; the first argument must be an IPv6AddressSection, paired with index i.
 */
public final class AdjustPrefixSegmentGetter implements IPAddressSection.SegFunction {

	@Override
	public Object apply(Object section, int i) {
		return ((IPv6AddressSection) section).getSegment(i);
	}

}
