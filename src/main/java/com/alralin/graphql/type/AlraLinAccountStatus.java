package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

/**
 * An enum which represents the status of the account.
 */
public enum AlraLinAccountStatus implements EnumValue {
  INITIATED("INITIATED"),
  ACTIVE("ACTIVE"),
  DEACTIVATED("DEACTIVATED"),
  PENDING("PENDING"),
  /**
   * UNKNOWN__ is the fallback that safeValueOf returns for any raw value the client does not list,
   * so new server statuses map here instead of throwing.
   */
  UNKNOWN__("UNKNOWN__");

  public static AlraLinAccountStatus safeValueOf(String rawValue) {
      return Companion.safeValueOf(rawValue);
  }

  public static final Companion Companion = new Companion(null);

  private final String rawValue;

  AlraLinAccountStatus(String rawValue) {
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
    public final AlraLinAccountStatus safeValueOf(String rawValue) {
      // A null rawValue fails here, before the loop runs; lookup is an exact, case-sensitive match
      // on the raw string.
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      for (AlraLinAccountStatus enumItem : values()) {
        if (Intrinsics.areEqual(enumItem.getRawValue(), rawValue)) {
          return enumItem;
        }
      }
      return UNKNOWN__;
    }
  }
}
