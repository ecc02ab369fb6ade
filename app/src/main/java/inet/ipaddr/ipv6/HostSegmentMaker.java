/*
 * Returns toHostSegment(value) on segment i of the stored section: the int picks the segment, and
 * the first argument supplies the value passed on.
 */
package inet.ipaddr.ipv6;

import inet.ipaddr.IPAddressSection;

/**
 * The first argument is cast to Integer, so any other non-null type throws ClassCastException.
 */
public final class HostSegmentMaker implements IPAddressSection.SegFunction {

	public final IPv6AddressSection a;

	public HostSegmentMaker(IPv6AddressSection section) {
		this.a = section;
	}

	@Override
	public Object apply(Object value, int i) {
		return a.getSegment(i).toHostSegment((Integer) value);
	}

}
