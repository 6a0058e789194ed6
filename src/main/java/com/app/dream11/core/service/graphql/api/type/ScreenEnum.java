/*
 * Wraps a GraphQL enum with a single real constant plus UNKNOWN__, each storing its wire string,
 * with a lookup from string to constant that never returns null.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;

public enum ScreenEnum implements EnumValue {
  FEED("FEED"),
  UNKNOWN__("UNKNOWN__");

  public static ScreenEnum safeValueOf(String rawValue) {
      return Companion.safeValueOf(rawValue);
  }

  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  ScreenEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public final ScreenEnum safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      ScreenEnum[] values = ScreenEnum.values();
      ScreenEnum value = null;
      for (int i = 0; i < values.length; i++) {
        // Intrinsics.areEqual is a null-tolerant equals, so the match is exact and case-sensitive:
        // "FEED" gives FEED, and "feed" gives UNKNOWN__.
        if (Intrinsics.areEqual((Object) values[i].getRawValue(), (Object) rawValue)) {
          value = values[i];
          break;
        }
      }
      if (value != null) {
        return value;
      }
      // Fallback for any other non-null string.
      return ScreenEnum.UNKNOWN__;
    }

    // Marker constructor used to create the shared Companion instance.
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
