// Replacement for a Kotlin duration class under an obfuscated name (kotlin.time can't serve, see README):
// operations on a duration held as a long of nanoseconds.
package t2;

public final class KotlinDuration {
    private static final long NANOS_PER_SECOND = DurationUnit.SECONDS.nanos;

    private KotlinDuration() {
    }

    public static long getInWholeSeconds(long duration) {
        return duration / NANOS_PER_SECOND;
    }

    public static int getNanosecondsComponent(long duration) {
        return (int) (duration % NANOS_PER_SECOND);
    }

    public static long plus(long duration, long other) {
        // Overflow throws here, while Kotlin's Duration saturates to infinite.
        return Math.addExact(duration, other);
    }
}
