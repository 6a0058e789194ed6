/*
 * Holds the process-wide user-level preference store in its own private SharedPreferences file.
 * init() opens the file once on a worker thread and keeps it in a static field, and every accessor
 * goes through BasePrefs.DefaultImpls. Before a successful init(), reads return null and writes
 * are silently dropped, so callers must initialise it first. It adds no keys or helpers of its
 * own.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.NamedExecutors;

import java.util.concurrent.ExecutorService;

public final class UserLifecyclePrefs implements BasePrefs {
   public static final UserLifecyclePrefs INSTANCE = new UserLifecyclePrefs();
   /**
    * Static, so all callers share one store; it is non-null only after initPref() has run.
    */
   private static SharedPreferences pref;

   private UserLifecyclePrefs() {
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
      // Synchronized so concurrent first calls open the file only once; a pref that is already set
      // returns true straight away.
      synchronized(this) {
         if (pref != null) {
            return true;
         }

         ExecutorService executor = NamedExecutors.INSTANCE.newSingleThreadExecutor("lcp_init");

         boolean initialized;
         try {
            // Blocks until the worker has opened the file; any failure, interruption included,
            // makes init() return false.
            executor.submit(() -> initPref(context)).get();
            initialized = true;
         } catch (Throwable e) {
            initialized = false;
         }

         // The executor is created for each call and shut down afterwards on either path.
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
      return "com.sendbird.sdk.messaging.user_lifecycle_preference";
   }

   private static final Boolean initPref(Context context) {
      UserLifecyclePrefs prefs = INSTANCE;
      // Uses the application context and mode 0, which is Context.MODE_PRIVATE.
      SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(prefs.getPREFERENCE_FILE_NAME(), 0);
      pref = sharedPreferences;
      return true;
   }
}
