/*
 * Gives each value of a GraphQL enum a Java constant holding its wire string. The Companion's
 * safeValueOf returns the constant whose string equals the input, or UNKNOWN__ if none does.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;

/**
 * Enum signifying what change happened in rank
 */
public enum RankChange implements EnumValue {
  DEC("DEC"),
  INC("INC"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  /**
   * Static shortcut to Companion.safeValueOf: "INC" yields INC and "inc" yields UNKNOWN__.
   */
  public static RankChange safeValueOf(String rawValue) {
      return Companion.safeValueOf(rawValue);
  }

  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  RankChange(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public final RankChange safeValueOf(String rawValue) {
      // A null input fails here with an exception rather than mapping to UNKNOWN__. Only non-null
      // unmatched strings get the fallback.
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      RankChange[] values = RankChange.values();
      RankChange value = null;
      for (int i = 0; i < values.length; i++) {
        if (Intrinsics.areEqual((Object) values[i].getRawValue(), (Object) rawValue)) {
          value = values[i];
          break;
        }
      }
      if (value != null) {
        return value;
      }
      return RankChange.UNKNOWN__;
    }

    // Marker constructor used to create the shared Companion instance.
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
