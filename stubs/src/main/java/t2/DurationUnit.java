// Replacement for a Kotlin duration class under an obfuscated name (kotlin.time can't serve, see README):
// the units that time.DurationKt uses, each with its length in nanoseconds.
package t2;

public enum DurationUnit {
    NANOSECONDS(1L),
    SECONDS(1_000_000_000L);

    final long nanos;

    DurationUnit(long nanos) {
        this.nanos = nanos;
    }
}
