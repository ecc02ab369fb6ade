/*
 * Round-trips a java.time.Duration through DurationKt's long form: 1500 ms becomes 1 500 000 000
 * nanoseconds, and converting back splits that into 1 whole second and 500 000 000 nanoseconds.
 */
package time;

import static org.junit.Assert.assertEquals;

import java.time.Duration;

import org.junit.Test;

public class DurationKtTest {
    @Test
    public void keepsWholeSecondsAndTheNanosecondPart() {
        Duration oneAndAHalf = Duration.ofMillis(1500);
        long value = DurationKt.fromJavaDuration(oneAndAHalf);
        assertEquals(1_500_000_000L, value);
        Duration back = DurationKt.toJavaDuration(value);
        assertEquals(1, back.getSeconds());
        assertEquals(500_000_000, back.getNano());
    }
}
