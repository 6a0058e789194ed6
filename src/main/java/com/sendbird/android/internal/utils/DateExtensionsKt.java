/*
 * Formats epoch milliseconds with the given pattern, the US locale and the default time zone. A
 * pattern that SimpleDateFormat rejects yields null instead of an exception.
 */
package com.sendbird.android.internal.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateExtensionsKt {
  public static final String toDateString(long millis, String str) {
    Intrinsics.checkNotNullParameter(str, "pattern");
    try {
      return new SimpleDateFormat(str, Locale.US).format(new Date(millis));
    } catch (Exception unused) {
      return null;
    }
  }
}
