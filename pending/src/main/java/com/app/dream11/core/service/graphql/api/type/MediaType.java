package com.app.dream11.core.service.graphql.api.type;

import o.DefaultConstructorMarker;
import o.ParamChecks;
import o.RawValueEnum;

/**
 * Kind of media asset named by the API; UNKNOWN__ stands for any format this client does not list.
 */
public enum MediaType implements RawValueEnum {
  GIF("GIF"),
  IMAGE("IMAGE"),
  LOTTIE("LOTTIE"),
  VIDEO("VIDEO"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  MediaType(String rawValue) {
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
     * Returns UNKNOWN__ for unmatched input so a new media type from the server does not break
     * parsing; a null argument is rejected by the parameter check.
     */
    public final MediaType safeValueOf(String rawValue) {
      ParamChecks.checkParameterNotNull(rawValue, "rawValue");
      MediaType[] values = MediaType.values();
      MediaType value = null;
      for (int i = 0; i < values.length; i++) {
        if (ParamChecks.areEqual((Object) values[i].getRawValue(), (Object) rawValue)) {
          value = values[i];
          break;
        }
      }
      if (value != null) {
        return value;
      }
      // Callers should treat UNKNOWN__ as unrenderable rather than guessing a format.
      return MediaType.UNKNOWN__;
    }

    // Marker constructor used to create the shared Companion instance.
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
