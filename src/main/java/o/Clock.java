/*
 * Static access to three time sources: wall-clock milliseconds, the JVM nanosecond timer, and
 * Android milliseconds since boot, which excludes deep sleep.
 */
package o;

import android.os.SystemClock;

public class Clock {
  public static long wallClockMillis() {
    return System.currentTimeMillis();
  }
  
  public static long nanoTime() {
    return System.nanoTime();
  }
  
  public static long uptimeMillis() {
    return SystemClock.uptimeMillis();
  }
}
