/*
 * The first argument must be an IPv6AddressSection; otherwise the cast throws ClassCastException
 * before getSegment runs.
 */
package inet.ipaddr.ipv6;

import inet.ipaddr.IPAddressSection;

/**
 * Returns the section's segment at the int received.
 */
public final class SetPrefixSegmentGetter implements IPAddressSection.SegFunction {
	@Override
	public final Object apply(Object section, int i) {
		return ((IPv6AddressSection) section).getSegment(i);
	}
}
