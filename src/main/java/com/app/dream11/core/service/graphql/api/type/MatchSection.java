/*
 * Holds the constants of a GraphQL enum, each carrying its own raw string, with a lookup that
 * resolves a string to its constant and yields UNKNOWN__ when none matches.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;

public enum MatchSection implements EnumValue {
  FORYOU("FORYOU"),
  ONBOARDING("ONBOARDING"),
  UNKNOWN__("UNKNOWN__");

  public static MatchSection safeValueOf(String rawValue) {
      return Companion.safeValueOf(rawValue);
  }

  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  MatchSection(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public final MatchSection safeValueOf(String rawValue) {
      // Throws at once on a null argument, so the null-tolerant comparison below only ever sees a
      // non-null string.
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      MatchSection[] values = MatchSection.values();
      MatchSection value = null;
      for (int i = 0; i < values.length; i++) {
        if (Intrinsics.areEqual((Object) values[i].getRawValue(), (Object) rawValue)) {
          value = values[i];
          break;
        }
      }
      if (value != null) {
        return value;
      }
      // Reached when the loop found no match, e.g. "" or "ForYou". An input of "UNKNOWN__" itself
      // already matched inside the loop.
      return MatchSection.UNKNOWN__;
    }

    // Marker constructor used to create the shared Companion instance.
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
