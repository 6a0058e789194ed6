/*
 * Binds the strings of a GraphQL enum to Java constants. getRawValue reads the stored string, and
 * safeValueOf walks the constants to reverse it, returning UNKNOWN__ when the input is not among
 * them.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;

public enum SearchTag implements EnumValue {
  GIF("GIF"),
  UNKNOWN__("UNKNOWN__");

  public static SearchTag safeValueOf(String rawValue) {
      return Companion.safeValueOf(rawValue);
  }

  /**
   * Single shared Companion, built through the marker constructor because the no-argument one is
   * private.
   */
  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  SearchTag(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public final SearchTag safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      SearchTag[] values = SearchTag.values();
      SearchTag value = null;
      for (int i = 0; i < values.length; i++) {
        if (Intrinsics.areEqual((Object) values[i].getRawValue(), (Object) rawValue)) {
          value = values[i];
          break;
        }
      }
      if (value != null) {
        return value;
      }
      // For example, "IMAGE" lands here, since only "GIF" and "UNKNOWN__" are listed.
      return SearchTag.UNKNOWN__;
    }

    // Marker constructor used to create the shared Companion instance.
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
