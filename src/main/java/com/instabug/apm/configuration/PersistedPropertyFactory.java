/*
 * Builds PersistedProperty objects over one SharedPreferences given at construction.
 */
package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

public final class PersistedPropertyFactory implements PropertyFactory {
  private final SharedPreferences prefs;

  public PersistedPropertyFactory(SharedPreferences sharedPreferences) {
    prefs = sharedPreferences;
  }

  @Override
  public PreferencesProperty create(String key, Object defaultValue) {
    // Each call returns a new property bound to the shared prefs and the given key and default.
    return new PersistedProperty(prefs, key, defaultValue);
  }
}
