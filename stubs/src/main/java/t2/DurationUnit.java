// Replacement for an obfuscated Kotlin duration library class that no registry serves: the units that
// time.DurationKt uses, each with its length in nanoseconds.
package t2;

public enum DurationUnit {
    NANOSECONDS(1L),
    SECONDS(1_000_000_000L);

    final long nanos;

    DurationUnit(long nanos) {
        this.nanos = nanos;
    }
}
