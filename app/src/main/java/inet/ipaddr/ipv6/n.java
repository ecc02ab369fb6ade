package inet.ipaddr.ipv6;

import inet.ipaddr.IPAddressSection;
import inet.ipaddr.IPAddressSegmentSeries;

/**
 * Forwards the series, start, end and adjust values unchanged to the captured creator's
 * createSequentialBlockAddress.
 */
public final class n implements IPAddressSection.SeriesCreator {

	public final IPv6AddressNetwork.IPv6AddressCreator a;

	public n(IPv6AddressNetwork.IPv6AddressCreator creator) {
		this.a = creator;
	}

	@Override
	public IPAddressSegmentSeries apply(IPAddressSegmentSeries seg, int start, int end, int adjust) {
		return a.createSequentialBlockAddress(seg, start, end, adjust);
	}

}
