/*
 * Represents a GraphQL enum as Java constants paired with their wire strings. The Companion's
 * safeValueOf scans the constants for a given string and returns UNKNOWN__ instead of failing on
 * an unlisted one, and the static safeValueOf simply calls it.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;

public enum MatchStage implements EnumValue {
  FINAL("FINAL"),
  QUARTER_FINAL("QUARTER_FINAL"),
  REGULAR("REGULAR"),
  SEMI_FINAL("SEMI_FINAL"),
  UNKNOWN__("UNKNOWN__");

  public static MatchStage safeValueOf(String rawValue) {
      return Companion.safeValueOf(rawValue);
  }

  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  MatchStage(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public final MatchStage safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      // values() hands back a fresh array in declaration order, so the scan checks FINAL first and
      // UNKNOWN__ last.
      MatchStage[] values = MatchStage.values();
      MatchStage value = null;
      for (int i = 0; i < values.length; i++) {
        if (Intrinsics.areEqual((Object) values[i].getRawValue(), (Object) rawValue)) {
          value = values[i];
          break;
        }
      }
      if (value != null) {
        return value;
      }
      return MatchStage.UNKNOWN__;
    }

    // Marker constructor used to create the shared Companion instance.
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
