/*
 * Names the load or sync phase during which a local cache event was measured.
 */
package com.sendbird.android.internal.stats;

public enum LocalCacheEventMeasuredOn {
  INITIAL_LOAD,
  LOAD_NEXT,
  LOAD_PREV,
  BACK_SYNC,
  GAP_CHECK
}
