/*
 * Captures three clocks together: wall time, elapsed realtime (which counts deep sleep) and uptime
 * (which does not). now reads them one after another so intervals can be compared across clock
 * types. Storage is delegated to TimeSnapshotImpl.
 */
package o;

import android.os.SystemClock;

public abstract class TimeSnapshot {
  public static TimeSnapshot create(long wallTimeMs, long monotonicTimeMs, long uptimeMs) {
    return new TimeSnapshotImpl(wallTimeMs, monotonicTimeMs, uptimeMs);
  }

  public static TimeSnapshot now() {
    long wallTimeMs = System.currentTimeMillis();
    long monotonicTimeMs = SystemClock.elapsedRealtime();
    long uptimeMs = SystemClock.uptimeMillis();
    return create(wallTimeMs, monotonicTimeMs, uptimeMs);
  }

  public abstract long wallTimeMillis();

  public abstract long elapsedRealtimeMillis();

  public abstract long uptimeMillis();
}
