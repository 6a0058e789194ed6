/*
 * A preferences-backed property whose writes and clears go through the superclass's
 * persisted-value helpers.
 */
package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

public class PersistedProperty extends PrefsProperty {

  public PersistedProperty(
      SharedPreferences sharedPreferences, String keyName, Object defaultValue) {
    super(sharedPreferences, keyName, defaultValue);
  }

  @Override
  public void clear() {
    clearPersistedValue();
  }

  @Override
  public void setValue(Object thisRef, KProperty property, Object value) {
    // thisRef and property are ignored; only value is written.
    persistValue(value);
  }
}
