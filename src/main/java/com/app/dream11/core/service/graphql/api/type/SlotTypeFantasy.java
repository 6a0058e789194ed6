/*
 * Maps the strings of a GraphQL enum onto Java constants, each holding its raw string for
 * getRawValue. Incoming strings are turned back into constants via the Companion, with UNKNOWN__
 * as the catch-all.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;

public enum SlotTypeFantasy implements EnumValue {
  HOME("HOME"),
  WINNER_DECLARATION("WINNER_DECLARATION"),
  UNKNOWN__("UNKNOWN__");

  /**
   * Delegates to the Companion so callers can write SlotTypeFantasy.safeValueOf(s) from Java.
   */
  public static SlotTypeFantasy safeValueOf(String rawValue) {
      return Companion.safeValueOf(rawValue);
  }

  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  SlotTypeFantasy(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public final SlotTypeFantasy safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      SlotTypeFantasy[] values = SlotTypeFantasy.values();
      SlotTypeFantasy value = null;
      for (int i = 0; i < values.length; i++) {
        if (Intrinsics.areEqual((Object) values[i].getRawValue(), (Object) rawValue)) {
          value = values[i];
          break;
        }
      }
      // value stays null only when the loop ran to the end without a match, e.g. for "AWAY". That
      // case returns UNKNOWN__ below.
      if (value != null) {
        return value;
      }
      return SlotTypeFantasy.UNKNOWN__;
    }

    // Marker constructor used to create the shared Companion instance.
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
