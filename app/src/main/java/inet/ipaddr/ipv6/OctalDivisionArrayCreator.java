/*
 * Acts as an array constructor: apply(3) returns an IPAddressBitsDivision array of length 3 with
 * every slot null, and a negative size throws NegativeArraySizeException.
 */
package inet.ipaddr.ipv6;

import inet.ipaddr.format.standard.IPAddressBitsDivision;

import java.util.function.IntFunction;

/**
 * Keeps no state, so one instance can be shared; each int sizes a new IPAddressBitsDivision array.
 */
public final class OctalDivisionArrayCreator implements IntFunction {
	@Override
	public final Object apply(int value) {
		return new IPAddressBitsDivision[value];
	}
}
