/*
 * Maps the raw status strings of a GraphQL API onto enum constants, each keeping its wire string
 * in rawValue. safeValueOf delegates to the companion, which scans values() in declaration order
 * and returns UNKNOWN__ when nothing matches, so an unrecognised string never throws the way
 * valueOf would.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum StatusType implements EnumValue {
  BLOCKANDEXIT("BlockAndExit"),

  CONTINUE("Continue"),

  EXIT("Exit"),

  /**
   * Returned by safeValueOf for raw values that match no other constant.
   */
  UNKNOWN__("UNKNOWN__");

  private final String rawValue;

  StatusType(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static StatusType safeValueOf(String rawValue) {
      return Companion.safeValueOf(rawValue);
  }

  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    public final StatusType safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      StatusType[] enumConstants = StatusType.values();
      StatusType statusType = null;
      for (int i = 0; i < enumConstants.length; i++) {
        StatusType next = enumConstants[i];
        if (Intrinsics.areEqual(next.getRawValue(), rawValue)) {
          statusType = next;
          break;
        }
      }
      // For example "Exit" yields EXIT, while "Pause" leaves statusType null and yields UNKNOWN__;
      // the comparison is case-sensitive, so "exit" also yields UNKNOWN__.
      return statusType == null ? StatusType.UNKNOWN__ : statusType;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
