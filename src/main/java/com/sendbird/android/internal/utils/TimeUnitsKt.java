/*
 * Returns the current wall-clock time in milliseconds, read from the network-synchronized clock on
 * API 33 and later when possible, and otherwise from System.currentTimeMillis().
 */
package com.sendbird.android.internal.utils;

import android.os.Build;
import android.os.SystemClock;

public final class TimeUnitsKt {
    public static final long getDeviceTimestamp() {
        Milliseconds milliseconds;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            long l;
            // Prefer the network-synchronized clock, falling back to the system clock
            try {
                // This clock throws when no network time is available yet, which is what sends
                // control to the fallback.
                l = SystemClock.currentNetworkTimeClock().millis();
            } catch (Exception exception) {
                l = System.currentTimeMillis();
            }
            milliseconds = Milliseconds.box_impl(Milliseconds.constructor_impl(l));
        } else {
            milliseconds = Milliseconds.box_impl(Milliseconds.constructor_impl(System.currentTimeMillis()));
        }
        return milliseconds.unbox_impl();
    }
}
