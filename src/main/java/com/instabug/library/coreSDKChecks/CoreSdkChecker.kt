/*
 * Records an SDK version through three helpers that share one settingsManager: it refreshes the
 * log repository, updates the cache with versionCode, then saves sdkVersion.
 */
package com.instabug.library.coreSDKChecks

import com.instabug.library.settings.SettingsManager

class CoreSdkChecker(
    private val settingsManager: SettingsManager = SettingsManager.getInstance(),
) {
    /**
     * These are lazy, so no helper is built until updateSdkVersion first runs.
     */
    private val logRepository by lazy { LogRepository(settingsManager) }
    private val cache by lazy { Cache(settingsManager) }
    private val sdkVersionStore by lazy { SdkVersionStore(settingsManager) }

    fun updateSdkVersion(
        versionCode: Int,
        sdkVersion: String,
    ) {
        logRepository.refresh()
        cache.update(versionCode)
        sdkVersionStore.save(sdkVersion)
    }
}
