package com.dorvero.ng.videohelper.videoAdHelper.companions

import android.content.Context
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.model.Companion as VastCompanion

/**
 * Keeps the companion ads that came with the master (video) ad being played, for companion slots
 * to pick up while the master is shown; they are dropped when the master fails or closes.
 */
class VmaxCompanionHandler private constructor() {
    private var master: Any? = null
    private var companions: List<VastCompanion?> = emptyList()
    private var masterRendered = false

    @Synchronized
    fun onMasterRequested() {
        master = null
        companions = emptyList()
        masterRendered = false
    }

    @Synchronized
    fun onMasterResponseReceived(context: Context?, master: Any, companions: List<VastCompanion?>) {
        this.master = master
        this.companions = ArrayList(companions)
        VmaxLogger.showDebugLog("Companions kept: ${companions.size}")
    }

    @Synchronized
    fun onMasterRendered(master: Any) {
        if (this.master === master) masterRendered = true
    }

    @Synchronized
    fun onMasterFailure(master: Any) {
        if (this.master === master) onMasterRequested()
    }

    @Synchronized
    fun onMasterClosed(master: Any) {
        if (this.master === master) onMasterRequested()
    }

    /** The companions of the master while it is on screen, else none. */
    @Synchronized
    fun getCompanions(): List<VastCompanion?> = if (masterRendered) companions else emptyList()

    companion object {
        private var instance: VmaxCompanionHandler? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): VmaxCompanionHandler? {
            if (instance == null) instance = VmaxCompanionHandler()
            return instance
        }
    }
}
