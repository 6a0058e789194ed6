/*
 * Maps each push session key topic to its lowercase wire string and back. from() scans every
 * constant and compares case-insensitively, so both "DELIVERY_RECEIPT" and "delivery_receipt"
 * resolve to DELIVERY_RECEIPT.
 */
package com.sendbird.android.internal.push;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public enum PushSessionKeyTopic {
  DELIVERY_RECEIPT("delivery_receipt"),
  PUSH_ACKNOWLEDGEMENT("push_acknowledgement");

  private final String value;

  PushSessionKeyTopic(String str) {
    this.value = str;
  }

  public final String getValue$sendbird_release() {
    return this.value;
  }

  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final PushSessionKeyTopic from(String str) {
      Intrinsics.checkNotNullParameter(str, "value");
      for (PushSessionKeyTopic pushSessionKeyTopic : PushSessionKeyTopic.values()) {
        if (StringsKt.equals(pushSessionKeyTopic.getValue$sendbird_release(), str, true)) {
          return pushSessionKeyTopic;
        }
      }
      // A string that matches no constant yields null instead of an exception, so callers must
      // null-check the result.
      return null;
    }
  }
}
