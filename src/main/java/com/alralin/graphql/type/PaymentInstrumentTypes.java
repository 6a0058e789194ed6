package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

/**
 * it represents the list of payment instrument types
 */
public enum PaymentInstrumentTypes implements EnumValue {
  /**
   * Card payment instrument type
   */
  CARD("CARD"),
  /**
   * NetBanking payment instrument type
   */
  NETBANKING("NETBANKING"),
  /**
   * UPI payment instrument type
   */
  UPI("UPI"),
  /**
   * Wallet payment instrument type
   */
  WALLET("WALLET"),
  /**
   * Bnpl payment instrument type
   */
  BNPL("BNPL"),
  /**
   * Fallback for instrument types the client does not list; safeValueOf returns this instead of
   * failing, so callers must handle it alongside the five real types.
   */
  UNKNOWN__("UNKNOWN__");

  public static PaymentInstrumentTypes safeValueOf(String rawValue) {
      return Companion.safeValueOf(rawValue);
  }

  public static final Companion Companion = new Companion(null);

  private final String rawValue;

  PaymentInstrumentTypes(String rawValue) {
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
    public final PaymentInstrumentTypes safeValueOf(String rawValue) {
      // Passing null fails here. Matching uses the exact raw string, so a lowercase "card" yields
      // UNKNOWN__, not CARD.
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      for (PaymentInstrumentTypes enumItem : values()) {
        if (Intrinsics.areEqual(enumItem.getRawValue(), rawValue)) {
          return enumItem;
        }
      }
      return UNKNOWN__;
    }
  }
}
