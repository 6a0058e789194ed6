/*
 * Contract for consumers that apply a JSON configuration or reset themselves.
 */
package com.instabug.apm.configuration;

import org.json.JSONObject;

public interface ApmConfigurationListener {
    void applyJson(JSONObject json);

    void reset();
}
