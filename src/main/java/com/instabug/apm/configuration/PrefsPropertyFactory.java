/*
 * Builds plain PrefsProperty objects over one SharedPreferences, like PersistedPropertyFactory but
 * without the overridden setValue and clear.
 */
package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

public final class PrefsPropertyFactory implements PropertyFactory {
  private final SharedPreferences prefs;

  public PrefsPropertyFactory(SharedPreferences sharedPreferences) {
    prefs = sharedPreferences;
  }

  @Override
  public PreferencesProperty create(String key, Object defaultValue) {
    return new PrefsProperty(prefs, key, defaultValue);
  }
}
