/*
 * Enumerates the stat types with their wire strings. Gson uses these strings through
 * @SerializedName, and from$sendbird_release uses them for case-insensitive lookup, returning null
 * when nothing matches. Each constant also carries isExternal. Only NOTIFICATION_STATS sets it to
 * true, while the other four go through the mask constructor with mask 2, which forces false.
 */
package com.sendbird.android.internal.stats;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum StatType {
  @SerializedName("api:result") API_RESULT("api:result", false, 2, (DefaultConstructorMarker) null),
  @SerializedName("ws:connect") WS_CONNECT("ws:connect", false, 2, (DefaultConstructorMarker) null),
  @SerializedName("feature:local_cache") FEATURE_LOCAL_CACHE("feature:local_cache", false, 2, (DefaultConstructorMarker) null),
  @SerializedName("feature:local_cache_event") FEATURE_LOCAL_CACHE_EVENT("feature:local_cache_event", false, 2, (DefaultConstructorMarker) null),
  @SerializedName("noti:stats") NOTIFICATION_STATS("noti:stats", true);

  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  /**
   * Decides which types toBaseStat is allowed to build from caller-supplied maps.
   */
  private final boolean isExternal;
  private final String value;

  StatType(String str, boolean isExternal) {
    this.value = str;
    this.isExternal = isExternal;
  }

  // Bit 2 of the mask marks isExternal as omitted, so it falls back to false
  StatType(String str, boolean isExternal, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this(str, (mask & 2) != 0 ? false : isExternal);
  }

  public final String getValue() {
    return this.value;
  }

  public final boolean isExternal() {
    return this.isExternal;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Performs a linear scan over values(). For example, "WS:CONNECT" resolves to WS_CONNECT,
     * while "ws_connect" matches no value and returns null.
     */
    public final StatType from$sendbird_release(String str) {
      for (StatType statType : StatType.values()) {
        if (StringsKt.equals(statType.getValue(), str, true)) {
          return statType;
        }
      }
      return null;
    }
  }
}
