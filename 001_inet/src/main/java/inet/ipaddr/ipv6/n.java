package inet.ipaddr.ipv6;

import inet.ipaddr.IPAddressSection;
import inet.ipaddr.IPAddressSegmentSeries;

/**
 * Forwards the series, start, end and adjust values unchanged to the captured creator's v4.
 */
public final class n implements IPAddressSection.SeriesCreator {

	public final IPv6AddressNetwork.IPv6AddressCreator a;

	public n(IPv6AddressNetwork.IPv6AddressCreator creator) {
		this.a = creator;
	}

	@Override
	public IPAddressSegmentSeries a(IPAddressSegmentSeries seg, int start, int end, int adjust) {
		return a.v4(seg, start, end, adjust);
	}

}
