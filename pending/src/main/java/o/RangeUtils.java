/*
 * Static forwarders that expose range and flag helpers from RangeOps and RangeDefaults without
 * adding any logic. Argument order passes through unchanged.
 */
package o;

public final class RangeUtils {
    /**
     * The parameter order here is min, step, max, unlike reduce and clamp, which take min, max,
     * step.
     */
    public static long clampLong(String input, long min, long step, long max, int unit) {
        return RangeOps.clampLong(input, min, step, max, unit);
    }

    public static final int defaultRange() {
        return RangeDefaults.defaultRange();
    }

    public static int reduce(String input, int min, int max, int step, int unit) {
        return RangeOps.reduce(input, min, max, step, unit);
    }

    public static final int clamp(String input, int min, int max, int step) {
        return RangeOps.clamp(input, min, max, step);
    }

    public static final boolean flagOf(String input, boolean defaultValue) {
        return RangeOps.flagOf(input, defaultValue);
    }

    public static final String describe(String input) {
        return RangeDefaults.describe(input);
    }

    public static final long reduceLong(String input, long min, long max, long step) {
        return RangeOps.reduceLong(input, min, max, step);
    }
}
