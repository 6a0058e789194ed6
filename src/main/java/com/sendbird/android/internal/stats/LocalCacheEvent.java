/*
 * Lists the recorded outcomes of a local cache lookup: a miss, a hit, or a fetch.
 */
package com.sendbird.android.internal.stats;

public enum LocalCacheEvent {
  CACHE_MISS,
  CACHE_HIT,
  CACHE_FETCH
}
