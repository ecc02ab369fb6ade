package inet.ipaddr.ipv6;

import inet.ipaddr.IPAddressSection;
import inet.ipaddr.IPAddressSegmentSeries;

/**
 * Passes the series, both byte indices and the prefix length unchanged to the creator's w4;
 * nothing is range-checked here.
 */
public final class y3 implements IPAddressSection.SeriesCreator {
	public final IPv6AddressNetwork.IPv6AddressCreator a;

	public y3(IPv6AddressNetwork.IPv6AddressCreator creator) {
		this.a = creator;
	}

	@Override
	public final IPAddressSegmentSeries a(IPAddressSegmentSeries series,
			int byteStartIndex, int byteEndIndex, int networkPrefixLength) {
		return a.w4(series, byteStartIndex, byteEndIndex, networkPrefixLength);
	}
}
