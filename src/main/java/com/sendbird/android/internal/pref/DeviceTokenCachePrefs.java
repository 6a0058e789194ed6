/*
 * Caches device push tokens in a private SharedPreferences file, one string set per PushTokenType
 * stored under that type's value, plus the time of the last token deletion. Appends and removals
 * read the current set, build a new one and write it back while holding this object's lock, so two
 * updates on the same instance cannot drop each other's changes. Unlike the singleton stores it
 * needs no init step, because the file is opened in the constructor.
 */
package com.sendbird.android.internal.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.push.PushTokenType;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class DeviceTokenCachePrefs {
   private final SharedPreferences preferences;

   public DeviceTokenCachePrefs(Context context) {
      SharedPreferences sharedPreferences = context.getSharedPreferences("com.sendbird.sdk.messaging.device_token_cache_preference", Context.MODE_PRIVATE);
      this.preferences = sharedPreferences;
   }

   /**
    * Writes the union of the stored and new tokens. Example: stored {a, b} plus [b, c] is written
    * as {a, b, c}, since the duplicate collapses.
    */
   public final void appendDeviceTokens$sendbird_release(PushTokenType pushTokenType, Collection<String> tokens) {
      synchronized(this) {
         Set<String> currentTokens = this.getDeviceTokens$sendbird_release(pushTokenType);
         this.preferences.edit().putStringSet(pushTokenType.getValue(), SetsKt.plus(currentTokens, tokens)).apply();
      }
   }

   public final void clearAll$sendbird_release() {
      synchronized(this) {
         this.preferences.edit().clear().apply();
      }
   }

   /**
    * Sums the cached set sizes over all PushTokenType values; a type with nothing stored adds 0.
    */
   public final int getDeviceTokenCount$sendbird_release() {
      int count = 0;
      PushTokenType[] types = PushTokenType.values();
      for (PushTokenType type : types) {
         count += this.getDeviceTokens$sendbird_release(type).size();
      }

      return count;
   }

   public final Set<String> getDeviceTokens$sendbird_release(PushTokenType pushTokenType) {
      // The set returned by getStringSet must not be modified, so it is copied with toSet before
      // callers get it. A missing key yields an empty set.
      Set<String> stringSet = this.preferences.getStringSet(pushTokenType.getValue(), new LinkedHashSet<>());
      if (stringSet != null) {
         Set<String> tokens = CollectionsKt.toSet(stringSet);
         if (tokens != null) {
            return tokens;
         }
      }

      return SetsKt.emptySet();
   }

   /**
    * Returns 0 when no deletion time has been stored yet.
    */
   public final long getDeviceTokenLastDeletedAt$sendbird_release() {
      return this.preferences.getLong("device_token_last_deleted_at", 0L);
   }

   /**
    * Removes the token set of every type in one edit. The last-deleted time survives, which
    * clearAll does not keep.
    */
   public final void removeAllDeviceTokens$sendbird_release() {
      synchronized(this) {
         SharedPreferences.Editor editor = this.preferences.edit();
         PushTokenType[] types = PushTokenType.values();
         for (PushTokenType type : types) {
            editor.remove(type.getValue());
         }

         editor.apply();
      }
   }

   public final void removeDeviceTokens$sendbird_release(PushTokenType pushTokenType, Collection<String> tokens) {
      synchronized(this) {
         Set<String> currentTokens = this.getDeviceTokens$sendbird_release(pushTokenType);
         // Example: stored {a, b, c} minus [a, x] is written as {b, c}; tokens that are not stored
         // are ignored.
         this.preferences.edit().putStringSet(pushTokenType.getValue(), SetsKt.minus(currentTokens, CollectionsKt.toSet(tokens))).apply();
      }
   }

   public final void setDeviceTokenLastDeletedAt$sendbird_release(long deletedAt) {
      this.preferences.edit().putLong("device_token_last_deleted_at", deletedAt).apply();
   }
}
