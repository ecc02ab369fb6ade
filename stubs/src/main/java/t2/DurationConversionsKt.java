// Replacement for a Kotlin duration class under an obfuscated name (kotlin.time can't serve, see README):
// a value in a unit becomes a duration, held as a long of nanoseconds.
package t2;

public final class DurationConversionsKt {
    private DurationConversionsKt() {
    }

    public static long toDuration(long value, DurationUnit unit) {
        // Overflow throws ArithmeticException here, where Kotlin's Duration saturates to infinite
        // instead.
        return Math.multiplyExact(value, unit.nanos);
    }
}
