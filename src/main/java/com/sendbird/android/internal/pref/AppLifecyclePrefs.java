/*
 * Holds one process-wide preference store for app-level settings, backed by a private
 * SharedPreferences file that init() loads once and keeps in a static field. Every read and write
 * is passed to BasePrefs.DefaultImpls, which looks up the store through getPreferences(). Until
 * init() succeeds, reads return null and writes do nothing. migrateFromLocalCachePrefs() copies
 * three settings out of LocalCachePrefs, so both stores must be initialised before it runs.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.internal.utils.NamedExecutors;

import java.util.concurrent.ExecutorService;

public final class AppLifecyclePrefs implements BasePrefs {
   public static final AppLifecyclePrefs INSTANCE = new AppLifecyclePrefs();
   /**
    * Shared by all callers through INSTANCE. Only initPref() sets it and nothing here clears it,
    * which is why a second init() returns at once.
    */
   private static SharedPreferences pref;

   private AppLifecyclePrefs() {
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
      // Locking the singleton makes concurrent first calls load the file only once; later callers
      // find pref set and return true.
      synchronized(this) {
         if (pref != null) {
            return true;
         }

         // The file is opened on a separate thread, and get() blocks the caller until that
         // finishes, so getPreferences() is already non-null when init() returns true.
         ExecutorService executor = NamedExecutors.INSTANCE.newSingleThreadExecutor("lcp_init");

         boolean initialized;
         // Any failure, an interrupted wait included, is reported as false; if pref was left null,
         // the next init() call tries again.
         try {
            executor.submit(() -> initPref(context)).get();
            initialized = true;
         } catch (Throwable e) {
            initialized = false;
         }

         // Shut down on both the success and the failure path, so the one-off worker thread does
         // not outlive the call.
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
      return "com.sendbird.sdk.messaging.app_lifecycle_preference";
   }

   /**
    * Copies the current app id, the SQLCipher flag and the API host into this store, each only
    * when LocalCachePrefs holds it. Values already here are overwritten, and the entries stay in
    * LocalCachePrefs. If LocalCachePrefs is not initialised, every lookup returns null and nothing
    * is copied.
    */
   public final void migrateFromLocalCachePrefs() {
      LocalCachePrefs localCachePrefs = LocalCachePrefs.INSTANCE;
      String lastLoggedInApplicationId = localCachePrefs.getString("KEY_CURRENT_APPID");
      if (lastLoggedInApplicationId != null) {
         INSTANCE.putString("KEY_CURRENT_APPID", lastLoggedInApplicationId);
      }

      // Unboxed only after the null check, because a missing key comes back as null, not false.
      Boolean sqlCipherEnabledValue = localCachePrefs.getBoolean("KEY_SQLCIPHER_ENABLED");
      if (sqlCipherEnabledValue != null) {
         boolean sqlCipherEnabled = sqlCipherEnabledValue.booleanValue();
         INSTANCE.putBoolean("KEY_SQLCIPHER_ENABLED", sqlCipherEnabled);
      }

      String apiHost = localCachePrefs.getString("KEY_CURRENT_API_HOST");
      if (apiHost != null) {
         INSTANCE.putString("KEY_CURRENT_API_HOST", apiHost);
      }

   }

   private static final Boolean initPref(Context context) {
      AppLifecyclePrefs prefs = INSTANCE;
      // Mode 0 is Context.MODE_PRIVATE. The Boolean result only lets the call be submitted as a
      // Callable whose completion init() can wait on.
      SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(prefs.getPREFERENCE_FILE_NAME(), 0);
      pref = sharedPreferences;
      return true;
   }
}
