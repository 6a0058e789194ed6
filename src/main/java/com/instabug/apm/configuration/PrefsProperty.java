/*
 * Hands PreferencesProperty its SharedPreferences through getPref, as the superclass constructor
 * takes only the key and default value.
 */
package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

public class PrefsProperty extends PreferencesProperty {
  private final SharedPreferences prefs;

  public PrefsProperty(
      SharedPreferences sharedPreferences, String keyName, Object defaultValue) {
    super(keyName, defaultValue);
    prefs = sharedPreferences;
  }

  @Override
  public SharedPreferences getPref() {
    return prefs;
  }
}
