package com.instabug.library.coreSDKChecks

import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.InstabugSDKLogger

/**
 * The SDK version record as the settings held it before this launch's update; refresh() re-reads
 * and logs it.
 */
internal class LogRepository(private val settingsManager: SettingsManager) {
    fun refresh() {
        InstabugSDKLogger.v(
            "IBG-Core",
            "Last recorded SDK version: ${settingsManager.lastSdkVersion} (${settingsManager.lastSdkVersionCode})"
        )
    }
}

/** Keeps the SDK version code in the settings. */
internal class Cache(private val settingsManager: SettingsManager) {
    fun update(versionCode: Int) {
        settingsManager.lastSdkVersionCode = versionCode
    }
}

/** Keeps the SDK version name in the settings. */
internal class SdkVersionStore(private val settingsManager: SettingsManager) {
    fun save(sdkVersion: String) {
        settingsManager.lastSdkVersion = sdkVersion
    }
}
