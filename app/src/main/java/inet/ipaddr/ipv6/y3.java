package inet.ipaddr.ipv6;

import inet.ipaddr.IPAddressSection;
import inet.ipaddr.IPAddressSegmentSeries;

/**
 * Passes the series, the segment index and the lower and upper values unchanged to the creator's
 * createSequentialBlockSection; nothing is range-checked here.
 */
public final class y3 implements IPAddressSection.SeriesCreator {
	public final IPv6AddressNetwork.IPv6AddressCreator a;

	public y3(IPv6AddressNetwork.IPv6AddressCreator creator) {
		this.a = creator;
	}

	@Override
	public final IPAddressSegmentSeries apply(IPAddressSegmentSeries series,
			int byteStartIndex, int byteEndIndex, int networkPrefixLength) {
		return a.createSequentialBlockSection(series, byteStartIndex, byteEndIndex, networkPrefixLength);
	}
}
