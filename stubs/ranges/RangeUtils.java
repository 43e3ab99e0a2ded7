/* Stand-in for a renamed Kotlin range helper (kotlin.ranges.RangesKt.coerceIn). */
package ranges;

import kotlin.ranges.RangesKt;

public final class RangeUtils {
    private RangeUtils() {
    }

    public static double coerceIn(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
