/*
 * Keeps a persisted flag saying whether the app controls sessions manually, and reacts when remote
 * configs change it. handleConfigs reads control_session_manually, where missing configs or a
 * missing key count as false. It stores the new value and compares it with the stored one to
 * decide whether to stop the running session or start a new one.
 */
package com.instabug.library.sessioncontroller

import com.instabug.library.InstabugSessionHolder
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.di.SessionV3Dependencies
import com.instabug.library.sessionV3.manager.SessionV3Manager
import org.json.JSONObject

internal object ManualSessionControl : SessionConfigHandler {

    /**
     * Backed by corePref with a default of false. handleConfigs treats the stored value as the
     * previous state.
     */
    override var controlSessionManuallyEnabled: Boolean by SessionV3Dependencies.corePref("ibg_control_session_manually", false)

    override fun handleConfigs(configs: JSONObject?) {
        val controlSessionManuallyEnabled = configs?.optBoolean("control_session_manually", false)?:false
        val wasPreviouslyEnabled = this.controlSessionManuallyEnabled
        this.controlSessionManuallyEnabled = controlSessionManuallyEnabled
        // On a false-to-true change the running session is stopped (the app starts its own); on a
        // true-to-false change with none running, one is started.
        if(controlSessionManuallyEnabled != wasPreviouslyEnabled && !wasPreviouslyEnabled && InstabugCore.getRunningSession() != null) {
            // When the flag switches on with no session running, or switches off while one runs,
            // only the stored flag changes.
            InstabugSessionHolder.instance().stopSession()
            SessionV3Manager.report(SessionEvent.Stop(false))

        }else if(controlSessionManuallyEnabled != wasPreviouslyEnabled && wasPreviouslyEnabled && InstabugCore.getRunningSession() == null) {

            SessionController.startSession()
        }
    }
}
