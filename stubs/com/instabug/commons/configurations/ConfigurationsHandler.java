// Stand-in for Instabug's ConfigurationsHandler: receives the feature-settings response of the crash
// features; every step defaults to doing nothing. Only the members this app calls or overrides.
package com.instabug.commons.configurations;

import java.util.Map;

import org.json.JSONObject;

public interface ConfigurationsHandler {
    default void parseConfig(String configurationsString) {
    }

    default void clear() {
    }

    default void handle(Map map) {
        DefaultImpls.handle(this, map);
    }

    default void refreshConfiguration() {
    }

    default void handleConfiguration(String response) {
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Passes the settings map on as JSON text. */
        public static void handle(ConfigurationsHandler handler, Map map) {
            handler.handleConfiguration(map == null ? null : new JSONObject(map).toString());
        }
    }
}
