package com.app.dream11.core.service.graphql.api.type;

import o.DefaultConstructorMarker;
import o.ParamChecks;
import o.RawValueEnum;

/**
 * Two known sizes plus UNKNOWN__ for values this client does not list.
 */
public enum Size implements RawValueEnum {
  BIG("BIG"),
  SMALL("SMALL"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  Size(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Any string other than the exact raw values "BIG", "SMALL" or "UNKNOWN__", empty included,
     * returns UNKNOWN__; null fails the parameter check.
     */
    public final Size safeValueOf(String rawValue) {
      ParamChecks.checkParameterNotNull(rawValue, "rawValue");
      Size[] values = Size.values();
      Size value = null;
      for (int i = 0; i < values.length; i++) {
        if (ParamChecks.areEqual((Object) values[i].getRawValue(), (Object) rawValue)) {
          value = values[i];
          break;
        }
      }
      if (value != null) {
        return value;
      }
      // Callers need a default layout for UNKNOWN__, since this method never returns null.
      return Size.UNKNOWN__;
    }

    // Marker constructor used to create the shared Companion instance.
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
