/*
 * Maps the string values of a GraphQL enum to Java constants and back. getRawValue gives each
 * constant's wire string, and safeValueOf turns a received string into a constant. Any unlisted
 * string falls back to UNKNOWN__ instead of throwing, so the lookup always yields a constant for
 * non-null input.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;

public enum HomeUpcomingMatchesCategory implements EnumValue {
  POPULAR("POPULAR"),
  RECOMMENDED("RECOMMENDED"),
  RST("RST"),
  UNKNOWN__("UNKNOWN__");

  /**
   * Static entry point that forwards to the shared Companion instance, so Java callers need not go
   * through the Companion field.
   */
  public static HomeUpcomingMatchesCategory safeValueOf(String rawValue) {
      return Companion.safeValueOf(rawValue);
  }

  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  HomeUpcomingMatchesCategory(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public final HomeUpcomingMatchesCategory safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      HomeUpcomingMatchesCategory[] values = HomeUpcomingMatchesCategory.values();
      HomeUpcomingMatchesCategory value = null;
      for (int i = 0; i < values.length; i++) {
        // Exact, case-sensitive match: "POPULAR" returns POPULAR, while "popular" matches nothing
        // and ends as UNKNOWN__.
        if (Intrinsics.areEqual((Object) values[i].getRawValue(), (Object) rawValue)) {
          value = values[i];
          break;
        }
      }
      if (value != null) {
        return value;
      }
      return HomeUpcomingMatchesCategory.UNKNOWN__;
    }

    // Marker constructor used to create the shared Companion instance.
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
