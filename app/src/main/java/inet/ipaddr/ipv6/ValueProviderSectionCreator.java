/*
 * Builds a full IPv6 section for a given address from the captured lower and upper value
 * providers, through the creator the address reports as its default.
 */
package inet.ipaddr.ipv6;

import inet.ipaddr.Address;

import java.util.function.Function;

/**
 * Lower and upper value providers and the boxed prefix are captured once; the prefix may be null
 * and is forwarded unchanged.
 */
public final class ValueProviderSectionCreator implements Function {

	public final Integer c;
	public final Address.SegmentValueProvider a, b;

	public ValueProviderSectionCreator(Address.SegmentValueProvider lowerProvider, Address.SegmentValueProvider upperProvider, Integer prefixLength) {
		this.a = lowerProvider;
		this.b = upperProvider;
		this.c = prefixLength;
	}

	@Override
	public Object apply(Object addr) {
		// The creator is read from each argument rather than fixed at construction, so one
		// instance serves many addresses. A non-IPv6Address argument throws ClassCastException.
		return ((IPv6Address) addr).getDefaultCreator().createFullSectionInternal(a, b, c);
	}

}
