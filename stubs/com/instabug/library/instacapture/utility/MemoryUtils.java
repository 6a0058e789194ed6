// Stand-in for Instabug's MemoryUtils: free memory as Android reports it; only the members this app calls.
package com.instabug.library.instacapture.utility;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryUtils {
    private MemoryUtils() {
    }

    /** Available system memory in bytes, or the free JVM heap when the system can't be asked. */
    public static long getAvailableMemory(Context context) {
        ActivityManager manager = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            if (info.availMem > 0) {
                return info.availMem;
            }
        }
        Runtime runtime = Runtime.getRuntime();
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }

    /** True when the system says memory is low, or less than 10% of the heap is left. */
    public static boolean isLowMemory(Context context) {
        ActivityManager manager = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            if (info.lowMemory) {
                return true;
            }
        }
        Runtime runtime = Runtime.getRuntime();
        long free = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        return free < runtime.maxMemory() / 10;
    }
}
