package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

/**
 * it represents a health status
 */
public enum HealthStatus implements EnumValue {
  DOWN("DOWN"),
  UP("UP"),
  FLUCTUATING("FLUCTUATING"),
  /**
   * Catch-all returned by safeValueOf for raw values this client does not recognise, such as a
   * status added on the server later.
   */
  UNKNOWN__("UNKNOWN__");

  public static HealthStatus safeValueOf(String rawValue) {
      return Companion.safeValueOf(rawValue);
  }

  public static final Companion Companion = new Companion(null);

  private final String rawValue;

  HealthStatus(String rawValue) {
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
    public final HealthStatus safeValueOf(String rawValue) {
      // Null is rejected before lookup; only an exact match of the raw string selects a constant,
      // otherwise UNKNOWN__.
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      for (HealthStatus enumItem : values()) {
        if (Intrinsics.areEqual(enumItem.getRawValue(), rawValue)) {
          return enumItem;
        }
      }
      return UNKNOWN__;
    }
  }
}
