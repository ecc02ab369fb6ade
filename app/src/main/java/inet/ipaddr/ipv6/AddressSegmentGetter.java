/*
 * Returns segment i of the cast address; the index goes to getSegment unchecked, so its bounds are
 * left to that method.
 */
package inet.ipaddr.ipv6;

import inet.ipaddr.IPAddressSection;

/**
 * Despite the SegFunction name, the first argument must be an IPv6Address, not a section.
 */
public final class AddressSegmentGetter implements IPAddressSection.SegFunction {

	@Override
	public Object apply(Object addr, int i) {
		return ((IPv6Address) addr).getSegment(i);
	}

}
