/*
 * Lists the values of a GraphQL enum as constants, each tied to the string sent over the wire.
 * safeValueOf maps a string back to its constant, defaulting to UNKNOWN__.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;

public enum MediaType implements EnumValue {
  GIF("GIF"),
  IMAGE("IMAGE"),
  LOTTIE("LOTTIE"),
  VIDEO("VIDEO"),
  UNKNOWN__("UNKNOWN__");

  public static MediaType safeValueOf(String rawValue) {
      return Companion.safeValueOf(rawValue);
  }

  public static final Companion Companion = new Companion(null);
  /**
   * Wire string for the constant, identical to its name here, and returned by getRawValue as the
   * EnumValue contract requires.
   */
  private final String rawValue;

  MediaType(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public final MediaType safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      MediaType[] values = MediaType.values();
      MediaType value = null;
      for (int i = 0; i < values.length; i++) {
        if (Intrinsics.areEqual((Object) values[i].getRawValue(), (Object) rawValue)) {
          value = values[i];
          // Stop at the first hit. The raw values are all distinct, so at most one constant can
          // match.
          break;
        }
      }
      if (value != null) {
        return value;
      }
      return MediaType.UNKNOWN__;
    }

    // Marker constructor used to create the shared Companion instance.
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
