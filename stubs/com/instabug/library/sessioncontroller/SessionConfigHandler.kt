// Stand-in for Instabug's SessionConfigHandler (SDK code, not served): written from its implementer in this repo.
package com.instabug.library.sessioncontroller

import org.json.JSONObject

/** Applies the sessions part of the features response. */
interface SessionConfigHandler {
    /** Whether the app starts and stops sessions itself instead of the SDK. */
    var controlSessionManuallyEnabled: Boolean

    fun handleConfigs(configs: JSONObject?)
}
