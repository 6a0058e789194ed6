/*
 * Holds the preference file name under which daily record stats are kept, along with a private
 * "deleted" key.
 */
package com.sendbird.android.internal.stats;

public final class DailyRecordStatPrefsKt {
  public static void getPREFERENCE_FILE_NAME_DAILY_RECORD_STATS$annotations() {
  }

  public static final String PREFERENCE_FILE_NAME_DAILY_RECORD_STATS = "com.sendbird.sdk.messaging.daily_record_stats_preference";
  private static final String DELETED = "deleted";
}
