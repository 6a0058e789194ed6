package com.dorvero.ng.internal.geodetection

import com.dorvero.ng.utilities.VmaxLogger

/**
 * Keeps the device's detected geo for ad requests. No geo lookup server is reachable here, so no
 * coordinates are detected and requests go without a geo block unless one is set.
 */
class VmaxGeoDetectionService private constructor() {

    @Volatile
    var geo: Geo? = null

    @Volatile
    private var lastUpdate = 0L

    fun updateGeoService() {
        lastUpdate = System.currentTimeMillis()
        VmaxLogger.showDebugLog("Geo detection service : no geo source, geo = $geo")
    }

    fun release() {
        geo = null
        lastUpdate = 0L
    }

    companion object {
        private var instance: VmaxGeoDetectionService? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): VmaxGeoDetectionService {
            if (instance == null) instance = VmaxGeoDetectionService()
            return instance!!
        }
    }
}
