package inet.ipaddr.ipv6;

import inet.ipaddr.format.AddressDivisionGroupingBase;

import java.util.Iterator;

/**
 * Forwards both flags unchanged to s8; a non-IPv6AddressSection argument throws
 * ClassCastException.
 */
public final class q0 implements AddressDivisionGroupingBase.IteratorProvider {
	@Override
	public final Iterator a(boolean firstFlag, boolean secondFlag, Object section) {
		return IPv6AddressSection.s8(firstFlag, secondFlag, (IPv6AddressSection) section);
	}
}
