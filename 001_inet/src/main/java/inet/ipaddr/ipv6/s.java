package inet.ipaddr.ipv6;

import inet.ipaddr.format.AddressDivisionGroupingBase;

import java.util.Iterator;

/**
 * Forwards both flags unchanged to A8; a non-IPv6AddressSection argument throws
 * ClassCastException.
 */
public final class s implements AddressDivisionGroupingBase.IteratorProvider {
	@Override
	public final Iterator a(boolean firstFlag, boolean secondFlag, Object section) {
		return IPv6AddressSection.A8(firstFlag, secondFlag, (IPv6AddressSection) section);
	}
}
