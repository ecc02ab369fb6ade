/*
 * Converts between java.time.Duration and a duration packed in a long, passing it through whole
 * seconds plus a nanosecond part in each direction.
 */
package time;

import kotlin.jvm.internal.Intrinsics;

import java.time.Duration;

import t2.DurationConversionsKt;
import t2.DurationUnit;
import t2.KotlinDuration;

public final class DurationKt {
    public static final Duration toJavaDuration(long value) {
        return Duration.ofSeconds(KotlinDuration.getInWholeSeconds(value), KotlinDuration.getNanosecondsComponent(value));
    }

    public static final long fromJavaDuration(Duration duration) {
        Intrinsics.checkNotNullParameter(duration, "<this>");
        // getNano is the sub-second remainder left after getSeconds, so adding both parts restores
        // the full length.
        return KotlinDuration.plus(DurationConversionsKt.toDuration(duration.getSeconds(), DurationUnit.SECONDS), DurationConversionsKt.toDuration(duration.getNano(), DurationUnit.NANOSECONDS));
    }
}
