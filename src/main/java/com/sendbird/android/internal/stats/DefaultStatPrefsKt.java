/*
 * Holds the preference file name for default stats and the private key names for the device id,
 * last-sent time, stored stats and stat count inside that file.
 */
package com.sendbird.android.internal.stats;

public final class DefaultStatPrefsKt {
  public static void getPREFERENCE_FILE_NAME_STATS$annotations() {
  }

  public static final String PREFERENCE_FILE_NAME_STATS = "com.sendbird.sdk.messaging.default_stats_preference";
  private static final String PREFERENCE_KEY_DEVICE_ID = "PREFERENCE_KEY_DEVICE_ID";
  private static final String PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT";
  private static final String PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS";
  private static final String PREFERENCE_KEY_STAT_COUNT = "PREFERENCE_KEY_STAT_COUNT";
}
