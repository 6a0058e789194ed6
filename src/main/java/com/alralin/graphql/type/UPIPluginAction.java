/*
 * Lists the UPI plugin actions, from onboarding through session-token handling to profile
 * management, each with its own name as its raw value. UNKNOWN__ is the fallback constant, but
 * there is no safeValueOf lookup.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

/**
 * UPI Action type Enum
 */
public enum UPIPluginAction implements EnumValue {
  ONBOARDING("ONBOARDING"),
  INITIATE_SDK("INITIATE_SDK"),
  GET_SESSION_TOKEN("GET_SESSION_TOKEN"),
  UPDATE_SESSION_TOKEN("UPDATE_SESSION_TOKEN"),
  UPI_PROFILE_MANAGEMENT("UPI_PROFILE_MANAGEMENT"),
  /**
   * Only a constant here; without a lookup method, nothing in this enum maps an unknown string to
   * it.
   */
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion = new Companion(null);

  private final String rawValue;

  UPIPluginAction(String rawValue) {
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
