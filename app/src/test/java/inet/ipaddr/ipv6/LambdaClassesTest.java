/*
 * Compares classes in the IPAddress library's ipv6 package that implement functional interfaces
 * with the library's own public methods on the same input. SAMPLES mixes prefixed addresses,
 * ranged segments and a plain address, so that the iterators and counts have several values each.
 * Each test builds a value once through the public API and once through the class under test, then
 * compares them with equals or as lists drained from iterators.
 */
package inet.ipaddr.ipv6;

import static org.junit.Assert.assertEquals;

import inet.ipaddr.Address;
import inet.ipaddr.AddressComparator;
import inet.ipaddr.IPAddressString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/** Each lambda class must give what the library itself gives for the same input. */
public class LambdaClassesTest {

	/**
	 * The default IPv6 network's address creator, which the creator and provider classes below
	 * take as an argument.
	 */
	static final IPv6AddressNetwork.IPv6AddressCreator CR = Address.defaultIpv6Network().getAddressCreator();
	static final String[] SAMPLES = {"1:2:3:4:5:6:7:8/126", "1:2:3:4:5:6:7:0-5/124", "1:2:3:4:5:6:0-1:0-3", "::1"};

	static IPv6Address addr(String s) {
		return new IPAddressString(s).getAddress().toIPv6();
	}

	/**
	 * Drains an iterator into a list, so that two iterations can be compared with equals, order
	 * included.
	 */
	static List<Object> list(Iterator<?> it) {
		List<Object> l = new ArrayList<>();
		it.forEachRemaining(l::add);
		return l;
	}

	@Test
	public void comparatorAdaptersOrderAsTheComparator() {
		AddressComparator c = Address.DEFAULT_ADDRESS_COMPARATOR;
		// b and t are copies sorted directly by the comparator; a and s are sorted through the
		// adapters and must end up in the same order.
		List<IPv6Address> a = new ArrayList<>(), b;
		List<IPv6AddressSection> s = new ArrayList<>(), t;
		for (String x : SAMPLES) {
			a.add(addr(x));
			s.add(addr(x).getSection());
		}
		b = new ArrayList<>(a);
		t = new ArrayList<>(s);
		b.sort(c);
		a.sort(new AddressComparatorAdapter(c));
		t.sort(c);
		s.sort(new SectionComparatorAdapter(c));
		assertEquals(b, a);
		assertEquals(t, s);
	}

	@Test
	public void segmentCreatorsMakeTheLibrarysSegments() {
		// A single segment whose values run from 0x10 to 0x1f; splitting its spliterator once
		// gives one part, whose bounds are fed to the creator.
		IPv6AddressSegment seg = new IPv6AddressSegment(0x10, 0x1f, null);
		IPv6AddressSegment half = seg.spliterator().trySplit().getAddressItem();
		assertEquals(half, new PrefixedSegmentCreator(CR, null).applyAsInt(half.getSegmentValue(), half.getUpperSegmentValue()));
		// Both sides must yield the same 16 segments, 0x10 to 0x1f, in the same order.
		assertEquals(list(seg.iterator()), list(new SegmentIteratorProvider(16, CR, null).applyAsInt(false, false, 0x10, 0x1f)));
	}

	@Test
	public void factoriesMakeTheLibrarysSectionsAndAddresses() {
		for (String x : SAMPLES) {
			IPv6Address a = addr(x);
			// Every single address inside each sample is rebuilt from its segments with the
			// sample's prefix length and must equal the iterated address.
			for (Object o : list(a.iterator())) {
				IPv6Address e = (IPv6Address) o;
				assertEquals(e.getSection(), new PrefixedSectionCreator(CR, a.getPrefixLength()).apply(e.getSegments()));
				assertEquals(e, new SegmentsAddressCreator(CR, a.getPrefixLength()).apply(e.getSegments()));
			}
		}
		// Taken 16 bits per segment, the two longs give 1, 2, 3, 4 and 5, 6, 7, 9, so the expected
		// section is that of one itself, with prefix 126.
		IPv6Address one = addr("1:2:3:4:5:6:7:9/126");
		assertEquals(new IPv6Address(0x1000200030004L, 0x5000600070009L, 126).getSection(),
				new l(0x1000200030004L, 0x5000600070009L, 126).apply(one));
	}

	@Test
	public void iteratorProvidersIterateAsTheLibrary() {
		// Only the first two samples carry a prefix length.
		for (String x : Arrays.copyOf(SAMPLES, 2)) {
			IPv6AddressSection s = addr(x).getSection();
			assertEquals(list(s.nonZeroHostIterator()), list(new SectionNonZeroHostIteratorProvider(s, s.getNetworkPrefixLength()).apply(false, false, s)));
		}
		// The range 1::3 to 1::9 touches three /126 blocks (1::0 to 3, 1::4 to 7 and 1::8 to b)
		// and starts and ends inside the outer two.
		IPv6AddressSeqRange r = new IPv6AddressSeqRange(addr("1::3"), addr("1::9"));
		List<Object> blocks = list(r.prefixBlockIterator(126));
		assertEquals(list(r.iterator()), list(new RangeIteratorProvider().apply(false, false, r)));
		assertEquals(blocks, list(new RangePrefixBlockIteratorProvider(126).apply(false, false, r)));
		assertEquals(list(r.prefixIterator(126)), list(new RangePrefixIteratorProvider(126).apply(true, false, r)));
		// Turns each block address into a range from its lower to its upper address, the form the
		// provider must return when its first flag is false.
		blocks.replaceAll(b -> new IPv6AddressSeqRange(((IPv6Address) b).getLower(), ((IPv6Address) b).getUpper()));
		assertEquals(blocks, list(new RangePrefixIteratorProvider(126).apply(false, false, r)));
	}

	@Test
	public void prefixCountsMatchTheLibrarysSpliterators() {
		for (String x : SAMPLES) {
			IPv6Address a = addr(x);
			// Samples without a prefix are counted at /126.
			int p = a.isPrefixed() ? a.getPrefixLength() : 126;
			// false keeps the host bits as they are when the prefix length is set.
			IPv6Address ap = a.setPrefixLength(p, false);
			assertEquals(ap.getSection().prefixSpliterator().getExactSizeIfKnown(), new s3(p).applyAsLong(a.getSection()));
			assertEquals(ap.prefixSpliterator().getExactSizeIfKnown(), new y1(p).applyAsLong(a));
		}
	}

	@Test
	public void segFunctionAndSeriesCreatorGiveTheLibrarysResults() {
		for (String x : SAMPLES) {
			IPv6Address a = addr(x);
			// All eight segments of an IPv6 address.
			for (int i = 0; i < IPv6Address.SEGMENT_COUNT; i++) {
				assertEquals(a.getSection().getSegment(i), new SectionSegmentGetter(a.getSection()).apply(i));
			}
			assertEquals(a.getSequentialSeriesCreator().apply(a, 7, 1, 2), new n(CR).apply(a, 7, 1, 2));
		}
	}
}
