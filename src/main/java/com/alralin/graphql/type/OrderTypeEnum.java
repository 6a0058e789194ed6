/*
 * Defines the CREDIT and DEBIT order types, each carrying its own name as its raw value, plus
 * UNKNOWN__. Unlike Provider, its Companion has no lookup from a raw string.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

/**
 * Order type enum
 */
public enum OrderTypeEnum implements EnumValue {
  CREDIT("CREDIT"),
  DEBIT("DEBIT"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion = new Companion(null);

  private final String rawValue;

  OrderTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
