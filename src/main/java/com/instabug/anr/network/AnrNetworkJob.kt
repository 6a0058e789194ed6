package com.instabug.anr.network

import com.instabug.anr.cache.AnrCache
import com.instabug.commons.logging.logVerbose
import com.instabug.library.InstabugNetworkJob

/**
 * Sends the cached ANR incidents. The SDK's reports endpoint is not part of this build, so the incidents
 * stay in [AnrCache]; the job only tells how many wait.
 */
class AnrNetworkJob private constructor() : InstabugNetworkJob() {
    override fun start() {
        logVerbose("ANRs -> ${AnrCache.retrieve().size} ANR report(s) waiting to be sent")
    }

    companion object {
        private val shared by lazy { AnrNetworkJob() }

        @JvmStatic
        fun getInstance(): AnrNetworkJob = shared
    }
}
