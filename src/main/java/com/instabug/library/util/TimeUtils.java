package com.instabug.library.util;

import java.util.concurrent.TimeUnit;

/**
 * Time helpers of the SDK.
 */
public final class TimeUtils {
    private static final long DAYS_PER_MONTH = 30L;

    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Months counted as 30 days each. */
    public static long monthToMillis(int months) {
        return TimeUnit.DAYS.toMillis(DAYS_PER_MONTH * months);
    }
}
