// Stand-in for Instabug's NetworkDiagnosticsResponseListener: handles the feature-settings response.
package com.instabug.library.networkDiagnostics.configuration;

import org.json.JSONObject;

public interface NetworkDiagnosticsResponseListener {
    void handleResponse(JSONObject response);
}
