// Stand-in for Instabug's Throttler (SDK code, not served): coalesces calls; the first call in a window
// schedules the action after the window, and it then runs once with the latest value given.
package com.instabug.library.util;

import com.instabug.library.util.threading.PoolProvider;

import java.util.concurrent.TimeUnit;

public final class Throttler {
    private Object latest;
    private boolean scheduled;

    public void throttle(ThrottleAction action, Object value, long windowMillis) {
        synchronized (this) {
            latest = value;
            if (scheduled) return;
            scheduled = true;
        }
        PoolProvider.getInstance().getScheduledExecutor().schedule(() -> {
            Object toRun;
            synchronized (this) {
                toRun = latest;
                latest = null;
                scheduled = false;
            }
            action.invoke(toRun);
        }, windowMillis, TimeUnit.MILLISECONDS);
    }
}
