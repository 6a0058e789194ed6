/*
 * Creates a preferences-backed property for a key and default value.
 */
package com.instabug.apm.configuration;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

public interface PropertyFactory {
    PreferencesProperty create(String key, Object defaultValue);
}
