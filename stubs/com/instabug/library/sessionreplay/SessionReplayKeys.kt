// Stand-in for Instabug's SessionReplayKeys (SDK code, not served): preference key and default of each
// persisted session replay setting (defaults as the config parser's).
package com.instabug.library.sessionreplay

object SessionReplayKeys {
    val srAvailableKey = "ibg_sr_available" to false
    val srSyncIntervalKey = "ibg_sr_sync_interval" to 6 * 60
    val networkLogsAvailableKey = "ibg_sr_network_logs_available" to true
    val networkLogLimitKey = "ibg_sr_network_log_limit" to 10240
    val ibgLogsAvailableKey = "ibg_sr_ibg_logs_available" to true
    val ibgLogsLimitKey = "ibg_sr_ibg_logs_limit" to 500
    val userStepsAvailableKey = "ibg_sr_user_steps_available" to true
    val screenshotsAvailableKey = "ibg_sr_screenshots_available" to true
    val screenshotsCompressionQualityKey = "ibg_sr_screenshots_compression" to 0.25f
    val maxSdkSizeKey = "ibg_sr_max_sdk_size" to 50.0f
    val maxLogsKey = "ibg_sr_max_logs" to 500
    val samplingRateKey = "ibg_sr_sampling_rate" to 30
    val maxSessionSizeKey = "ibg_sr_max_session_size" to 15.0f
    val maxScreenshotsSizePerSessionKey = "ibg_sr_max_screenshots_size" to 2.0f
    val lastSyncTimeKey = "ibg_sr_last_sync_time" to 0L
    val monitoringAvailableKey = "ibg_sr_monitoring_available" to true
    val dependOnSessionV3Key = "ibg_sr_depend_on_v3" to true
    val internalSessionLinkPrefixKey: Pair<String, String?> = "ibg_sr_session_link_prefix" to null
}
