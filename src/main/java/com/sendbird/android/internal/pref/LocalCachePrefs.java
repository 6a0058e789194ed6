/*
 * Holds the process-wide local-cache preference store: a private SharedPreferences file that
 * init() loads once into a static field and that is accessed through the shared BasePrefs
 * implementations. Reads return null and writes are dropped until init() succeeds. Besides the
 * plain accessors, it can wipe the store while keeping the changelog base timestamp, and it can
 * drop the group of keys that record channel sync progress. AppLifecyclePrefs reads three of its
 * keys when migrating.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.NamedExecutors;

import java.util.concurrent.ExecutorService;

public final class LocalCachePrefs implements BasePrefs {
   public static final LocalCachePrefs INSTANCE = new LocalCachePrefs();
   /**
    * Set only by initPref(); once non-null, init() has succeeded and later calls return at once.
    */
   private static SharedPreferences pref;

   private LocalCachePrefs() {
   }

   @Override
   public void clearAll() {
      BasePrefs.DefaultImpls.clearAll(this);
   }

   @Override
   public Boolean getBoolean(String key) {
      return BasePrefs.DefaultImpls.getBoolean(this, key);
   }

   @Override
   public Integer getInt(String key) {
      return BasePrefs.DefaultImpls.getInt(this, key);
   }

   @Override
   public Long getLong(String key) {
      return BasePrefs.DefaultImpls.getLong(this, key);
   }

   @Override
   public SharedPreferences getPreferences() {
      // stays null until init() has loaded the preference file
      if (pref != null) {
         return pref;
      }

      return null;
   }

   @Override
   public String getString(String key) {
      return BasePrefs.DefaultImpls.getString(this, key);
   }

   @Override
   public boolean init(Context context) {
      // The lock makes concurrent first calls load the file only once. The worker's result is
      // awaited with get(), so pref is set by the time true is returned.
      synchronized(this) {
         if (pref != null) {
            return true;
         }

         ExecutorService executor = NamedExecutors.INSTANCE.newSingleThreadExecutor("lcp_init");

         boolean initialized;
         // Any exception, an interrupted wait included, is reported as false; if pref stayed null,
         // the next init() tries again.
         try {
            executor.submit(() -> initPref(context)).get();
            initialized = true;
         } catch (Throwable e) {
            initialized = false;
         }

         executor.shutdown();
         return initialized;
      }
   }

   @Override
   public void putBoolean(String key, boolean value) {
      BasePrefs.DefaultImpls.putBoolean(this, key, value);
   }

   @Override
   public void putInt(String key, int value) {
      BasePrefs.DefaultImpls.putInt(this, key, value);
   }

   @Override
   public void putLong(String key, long value) {
      BasePrefs.DefaultImpls.putLong(this, key, value);
   }

   @Override
   public void putString(String key, String value) {
      BasePrefs.DefaultImpls.putString(this, key, value);
   }

   @Override
   public void remove(String key) {
      BasePrefs.DefaultImpls.remove(this, key);
   }

   @Override
   public String getPREFERENCE_FILE_NAME() {
      return "com.sendbird.sdk.messaging.local_cache_preference";
   }

   /**
    * Reads the timestamp before clearing, because clearAll() drops every key. apply() updates
    * memory immediately, so the put issued after the clear is not undone by it. Example: with base
    * ts 500 stored, the store ends up holding only KEY_CHANGELOG_BASE_TS = 500; with no stored ts
    * it ends up empty.
    */
   public final void clearAllLocalCachePrefs() {
      Long changelogBaseTsValue = getLong("KEY_CHANGELOG_BASE_TS");
      clearAll();
      if (changelogBaseTsValue != null) {
         long changelogBaseTs = changelogBaseTsValue.longValue();
         INSTANCE.putLong("KEY_CHANGELOG_BASE_TS", changelogBaseTs);
      }

   }

   /**
    * Removes thirteen keys that hold channel sync tokens, changelog sync state, the completion
    * flag, the fastest completed order and the synced channel URLs. Each remove is its own edit,
    * absent keys are skipped, and every other key in the store stays.
    */
   public final void removeChannelSyncData() {
      remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE");
      remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL");
      remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL");
      remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE");
      remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL");
      remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL");
      remove("KEY_CHANNEL_SYNC_COMPLETE");
      remove("KEY_FASTEST_COMPLETED_ORDER");
      remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN");
      remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS");
      remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE");
      remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL");
      remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL");
   }

   private static final Boolean initPref(Context context) {
      LocalCachePrefs prefs = INSTANCE;
      // Mode 0 is Context.MODE_PRIVATE, and the application context is used whatever context the
      // caller passed.
      SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(prefs.getPREFERENCE_FILE_NAME(), 0);
      pref = sharedPreferences;
      return true;
   }
}
