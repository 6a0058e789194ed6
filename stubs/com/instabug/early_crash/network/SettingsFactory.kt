// Stand-in for Instabug's internal SettingsFactory (SDK code, not served): written from the callers in this repo.
package com.instabug.early_crash.network

import com.instabug.library.networkv2.request.RequestParameter
import com.instabug.library.settings.SettingsManager

/**
 * The SDK settings that go with each crash report as request parameters.
 */
internal class SettingsFactory(private val settingsManager: SettingsManager) {
    fun create(): List<RequestParameter<*>> = listOfNotNull(
        settingsManager.lastAppVersion?.let { RequestParameter("app_version", it) },
        settingsManager.firstSeen.takeIf { it > 0 }?.let { RequestParameter("first_seen", it) }
    )
}
