/*
 * Maps the BANK and PSP provider names, plus the UNKNOWN__ fallback, to their raw GraphQL strings.
 * The static safeValueOf forwards to the Companion, which scans the constants for one whose raw
 * value matches.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

/**
 * Enum Provider
 */
public enum Provider implements EnumValue {
  BANK("BANK"),
  PSP("PSP"),
  UNKNOWN__("UNKNOWN__");

  public static Provider safeValueOf(String rawValue) {
      return Companion.safeValueOf(rawValue);
  }

  public static final Companion Companion = new Companion(null);

  private final String rawValue;

  Provider(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  /**
   * A companion object for mapping [rawValue] to enum.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Maps a [rawValue] to the matching enum constant, or [UNKNOWN__] if not found.
     */
    public final Provider safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      // Walks the constants in declaration order and compares raw values by exact, case-sensitive
      // string equality.
      for (Provider enumItem : values()) {
        if (Intrinsics.areEqual(enumItem.getRawValue(), rawValue)) {
          return enumItem;
        }
      }
      // Any unmatched string ends here, for example "bank" or "", so callers never receive null.
      return UNKNOWN__;
    }
  }
}
