/*
 * Reads the network_diagnostics_callback flag from a response, treating an absent flag as false.
 * It stores the flag in the configuration provider and disables the diagnostics manager when the
 * flag is false.
 */
package com.instabug.library.networkDiagnostics.configuration;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;

import org.json.JSONObject;

public final class NetworkDiagnosticsConfigHandler implements NetworkDiagnosticsResponseListener {

	@Override
	public void handleResponse(JSONObject jsonObject) {
		boolean callbackEnabled = jsonObject.optBoolean("network_diagnostics_callback", false);

		CoreServiceLocator.getNetworkDiagnosticsConfigurationProvider().setEnabled(callbackEnabled);
		if (!callbackEnabled) {
			CoreServiceLocator.getNetworkDiagnosticsManager().disable();
		}
	}
}
