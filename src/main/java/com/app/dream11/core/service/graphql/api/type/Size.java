/*
 * Keeps a GraphQL enum's wire strings on Java constants and offers safeValueOf, which picks the
 * constant whose string matches exactly and otherwise returns UNKNOWN__.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;

public enum Size implements EnumValue {
  BIG("BIG"),
  SMALL("SMALL"),
  UNKNOWN__("UNKNOWN__");

  public static Size safeValueOf(String rawValue) {
      return Companion.safeValueOf(rawValue);
  }

  public static final Companion Companion = new Companion(null);
  /**
   * Set once per constant by the constructor and never changed. It equals the constant's name for
   * every value here.
   */
  private final String rawValue;

  Size(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public final Size safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      Size[] values = Size.values();
      Size value = null;
      // Linear scan in declaration order: "SMALL" matches on the second step, while "MEDIUM" runs
      // through all three constants and leaves value null.
      for (int i = 0; i < values.length; i++) {
        if (Intrinsics.areEqual((Object) values[i].getRawValue(), (Object) rawValue)) {
          value = values[i];
          break;
        }
      }
      if (value != null) {
        return value;
      }
      return Size.UNKNOWN__;
    }

    // Marker constructor used to create the shared Companion instance.
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
