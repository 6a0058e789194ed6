/*
 * Lists navigation actions, each holding a fixed lowercase string that getRawValue returns.
 */
package com.app.dream11.dream11;

public enum FlipNavigate {
  NAVIGATE("navigate"),
  GOBACK("goback"),
  PUSH("push"),
  RESET("reset"),
  CLEAR_STACK("clear_stack");

  private final String rawValue;

  private FlipNavigate(String rawValue) {
    this.rawValue = rawValue;
  }

  public final String getRawValue() {
    return this.rawValue;
  }
}
