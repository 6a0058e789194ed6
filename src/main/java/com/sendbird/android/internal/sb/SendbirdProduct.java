/*
 * Enumerates the product identifiers, each with the lowercase hyphenated string that getValue()
 * returns, such as "uikit-chat" for UIKIT_CHAT.
 */
package com.sendbird.android.internal.sb;

public enum SendbirdProduct {
  CHAT("chat"),
  CALLS("calls"),
  DESK("desk"),
  LIVE("live"),
  UIKIT_CHAT("uikit-chat"),
  UIKIT_LIVE("uikit-live");

  private final String value;

  SendbirdProduct(String str) {
    this.value = str;
  }

  public final String getValue() {
    return this.value;
  }
}
