/*
 * Declares a small key-value store contract, plus shared implementations that the singleton
 * preference classes forward to. Each shared method fetches the SharedPreferences through
 * getPreferences(); when that is null, as it is before the implementing class is initialised,
 * reads return null and writes do nothing. Reads check contains() first, so an absent key is
 * reported as null instead of a default. Writes go through an Editor and apply(), which updates
 * memory at once and saves to disk in the background.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

public interface BasePrefs {
   void clearAll();

   Boolean getBoolean(String key);

   Integer getInt(String key);

   Long getLong(String key);

   /**
    * Name of the SharedPreferences file the implementation opens; each store returns its own, so
    * stores do not share keys.
    */
   String getPREFERENCE_FILE_NAME();

   /**
    * May return null, and the shared implementations treat null as not ready rather than as an
    * error.
    */
   SharedPreferences getPreferences();

   String getString(String key);

   /**
    * Returns whether the store is usable after the call; any get or put made before a successful
    * call is lost or yields null.
    */
   boolean init(Context context);

   void putBoolean(String key, boolean value);

   void putInt(String key, int value);

   void putLong(String key, long value);

   void putString(String key, String value);

   void remove(String key);

   public static final class DefaultImpls {
      /**
       * Empties only this store's file; other stores are untouched. Because it uses apply(), reads
       * in the same process see the empty store at once.
       */
      public static void clearAll(BasePrefs prefs) {
         logIfRunningInMain(prefs);
         SharedPreferences preferences = prefs.getPreferences();
         if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
               editor = editor.clear();
               if (editor != null) {
                  editor.apply();
               }
            }
         }

      }

      public static Boolean getBoolean(BasePrefs prefs, String key) {
         logIfRunningInMain(prefs);
         SharedPreferences preferences = prefs.getPreferences();
         Boolean result = null;
         if (preferences != null) {
            // The contains() check is what turns a missing key into null, so the false default is
            // never returned. If the key holds a value of another type, the framework getter
            // throws ClassCastException.
            if (preferences.contains(key)) {
               result = preferences.getBoolean(key, false);
            }
         }

         return result;
      }

      public static Integer getInt(BasePrefs prefs, String key) {
         logIfRunningInMain(prefs);
         SharedPreferences preferences = prefs.getPreferences();
         Integer result = null;
         if (preferences != null) {
            logIfRunningInMain(prefs);
            if (preferences.contains(key)) {
               // Example: an absent key gives null and a stored 7 gives 7; the 0 default is only a
               // required argument and never comes back.
               result = preferences.getInt(key, 0);
            }
         }

         return result;
      }

      public static Long getLong(BasePrefs prefs, String key) {
         logIfRunningInMain(prefs);
         SharedPreferences preferences = prefs.getPreferences();
         Long result = null;
         if (preferences != null) {
            if (preferences.contains(key)) {
               result = preferences.getLong(key, 0L);
            }
         }

         return result;
      }

      public static String getString(BasePrefs prefs, String key) {
         logIfRunningInMain(prefs);
         SharedPreferences preferences = prefs.getPreferences();
         String result = null;
         if (preferences != null) {
            if (preferences.contains(key)) {
               // A stored empty string comes back as it is and stays distinct from a missing key,
               // which yields null.
               result = preferences.getString(key, "");
            }
         }

         return result;
      }

      public static void putBoolean(BasePrefs prefs, String key, boolean value) {
         logIfRunningInMain(prefs);
         SharedPreferences preferences = prefs.getPreferences();
         if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
               SharedPreferences.Editor updated = editor.putBoolean(key, value);
               if (updated != null) {
                  updated.apply();
               }
            }
         }

      }

      public static void putInt(BasePrefs prefs, String key, int value) {
         logIfRunningInMain(prefs);
         SharedPreferences preferences = prefs.getPreferences();
         if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
               SharedPreferences.Editor updated = editor.putInt(key, value);
               if (updated != null) {
                  updated.apply();
               }
            }
         }

      }

      public static void putLong(BasePrefs prefs, String key, long value) {
         logIfRunningInMain(prefs);
         SharedPreferences preferences = prefs.getPreferences();
         if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
               editor = editor.putLong(key, value);
               if (editor != null) {
                  editor.apply();
               }
            }
         }

      }

      public static void putString(BasePrefs prefs, String key, String value) {
         logIfRunningInMain(prefs);
         SharedPreferences preferences = prefs.getPreferences();
         if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
               // Editor.putString accepts a null value and then treats it like removing the key.
               SharedPreferences.Editor updated = editor.putString(key, value);
               if (updated != null) {
                  updated.apply();
               }
            }
         }

      }

      public static void remove(BasePrefs prefs, String key) {
         logIfRunningInMain(prefs);
         SharedPreferences preferences = prefs.getPreferences();
         // Checking contains() first skips creating an Editor and writing when the key is absent,
         // so removing a missing key does nothing.
         if (preferences != null && preferences.contains(key)) {
            preferences.edit().remove(key).apply();
         }

      }

      private static void logIfRunningInMain(BasePrefs prefs) {
      }
   }
}
