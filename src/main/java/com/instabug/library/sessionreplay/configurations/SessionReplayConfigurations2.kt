/*
 * Holds session replay settings that mix persisted values from the server config (the
 * corePref-backed properties) with in-memory flags set at runtime. The enablement checks AND a
 * persisted availability with its runtime flag, or with srAvailableOverride. handleNewConfig
 * parses a JSON string: it applies the root-level log character limits first, then reads the
 * session_replay object, and it reports and logs any error instead of throwing. handle(modesMap)
 * sets both repro flag pairs from a single level.
 */
package com.instabug.library.sessionreplay.configurations

import com.instabug.library.core.InstabugCore
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.sessionreplay.SessionReplayKeys
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import org.json.JSONObject

internal class SessionReplayConfigurations2: SessionReplayConfigurations {

    override var srAvailable: Boolean by CoreServiceLocator.corePref(SessionReplayKeys.srAvailableKey)
        private set

    /**
     * In-memory only and true on each new instance. isReproStepsAllowed requires it together with
     * srAvailable, so a runtime caller can turn repro steps off even when the server turns them
     * on.
     */
    private var srAvailableOverride = true

    override var srSyncInterval: Int by CoreServiceLocator.corePref(SessionReplayKeys.srSyncIntervalKey)
        private set

    override var networkLogsAvailable: Boolean by CoreServiceLocator.corePref(SessionReplayKeys.networkLogsAvailableKey)
        private set

    /**
     * Character limit for network logs, read through getLogLimit. It is 10240 when the config
     * lacks the key.
     */
    var networkLogLimit: Int by CoreServiceLocator.corePref(SessionReplayKeys.networkLogLimitKey)
        private set

    override var ibgLogsAvailable: Boolean by CoreServiceLocator.corePref(SessionReplayKeys.ibgLogsAvailableKey)
        private set

    var ibgLogsLimit: Int by CoreServiceLocator.corePref(SessionReplayKeys.ibgLogsLimitKey)
        private set

    /**
     * Runtime flag that isIbgLogsEnabled combines with the persisted ibgLogsAvailable.
     */
    private var ibgLogsFlag: Boolean = true

    override var userStepsAvailable: Boolean by CoreServiceLocator.corePref(SessionReplayKeys.userStepsAvailableKey)
        private set

    private var userStepsFlag: Boolean = true

    override var screenshotsAvailable: Boolean by CoreServiceLocator.corePref(SessionReplayKeys.screenshotsAvailableKey)
        private set

    override var screenshotsCompressionQuality: Float by CoreServiceLocator.corePref(SessionReplayKeys.screenshotsCompressionQualityKey)
        private set

    override var maxSDKSize: Float by CoreServiceLocator.corePref(SessionReplayKeys.maxSdkSizeKey)
        private set

    override var maxLogs: Int by CoreServiceLocator.corePref(SessionReplayKeys.maxLogsKey)
        private set

    override var samplingRate: Int by CoreServiceLocator.corePref(SessionReplayKeys.samplingRateKey)
        private set

    override var maxSessionSize: Float by CoreServiceLocator.corePref(SessionReplayKeys.maxSessionSizeKey)
        private set

    /**
     * handle sets this together with reproStepsEnabledFlag, but it is read only through
     * isReproStepsFlag.
     */
    private var reproStepsFlag: Boolean = true

    override var maxScreenshotsSizePerSession: Float by CoreServiceLocator.corePref(SessionReplayKeys.maxScreenshotsSizePerSessionKey)
        private set

    /**
     * Unlike most persisted fields here, this one and the two below have a public setter.
     */
    override var lastSyncTime: Long by CoreServiceLocator.corePref(SessionReplayKeys.lastSyncTimeKey)

    override var isMonitoringAvailable: Boolean by CoreServiceLocator.corePref(SessionReplayKeys.monitoringAvailableKey)

    private var reproScreenshotsFlag: Boolean = true

    override var dependOnSessionV3: Boolean by CoreServiceLocator.corePref(SessionReplayKeys.dependOnSessionV3Key)

    /**
     * In-memory flag used by isNetworkSyncEnabled. It is separate from the persisted
     * dependOnSessionV3.
     */
    private var dependOnSessionV3Flag = true

    /**
     * Holds the config's url, or "broken_link" when the key is absent.
     */
    private var internalSessionLinkPrefix: String ? by CoreServiceLocator.corePref(SessionReplayKeys.internalSessionLinkPrefixKey)

    private var reproStepsEnabledFlag = true

    private var reproScreenshotsEnabledFlag = true

    override fun isIbgLogsFlag(): Boolean = ibgLogsFlag

    override fun isUserStepsFlag(): Boolean = userStepsFlag

    override fun isReproStepsFlag(): Boolean = reproStepsFlag

    override fun isReproScreenshotsFlag(): Boolean = reproScreenshotsFlag


    /**
     * "IBG_LOG" returns ibgLogsLimit (500 by default once a config is applied), "NETWORK_LOG"
     * returns networkLogLimit, and any other type returns Int.MAX_VALUE, so this method sets no
     * limit for it.
     */
    override fun getLogLimit(logType: String): Int {
        return if (logType == "IBG_LOG") {
            ibgLogsLimit
        } else if (logType == "NETWORK_LOG") {
            networkLogLimit
        } else {
            Int.MAX_VALUE
        }
    }

    override fun isDependOnSessionV3Flag(): Boolean {
        return dependOnSessionV3Flag
    }

    // "broken_link" is stored when the config has no url
    override fun getSessionLinkPrefix(): String? {
        val prefix = internalSessionLinkPrefix
        if (prefix == "broken_link") {
            return null
        } else {
            return prefix
        }
    }
    override fun getReproProxyAuthId(): Int = 3

    override fun setSrAvailableOverride(value: Boolean) {
        srAvailableOverride = value
    }

    override fun setIbgLogsFlag(flag: Boolean) {
        ibgLogsFlag = flag
    }

    override fun setUserStepsFlag(flag: Boolean) {
        userStepsFlag = flag
    }

    fun setReproStepsFlag(flag: Boolean) {
        reproStepsFlag = flag
    }

    fun setReproScreenshotsFlag(flag: Boolean) {
        reproScreenshotsFlag = flag
    }

    override fun setDependOnSessionV3Flag(flag: Boolean) {
        dependOnSessionV3Flag = flag
    }

    /**
     * Needs both the server's network availability and the runtime dependOnSessionV3Flag.
     */
    override fun isNetworkSyncEnabled(): Boolean {
        return networkLogsAvailable && isDependOnSessionV3Flag()
    }

    override fun isIbgLogsEnabled(): Boolean {
        return  ibgLogsAvailable && isIbgLogsFlag()
    }

    override fun isUserStepsEnabled(): Boolean {
        return  userStepsAvailable && isUserStepsFlag()
    }

    override fun isReproStepsAllowed(): Boolean {
        return srAvailableOverride && srAvailable
    }

    override fun isReproStepsEnabled(): Boolean {
        return reproStepsEnabledFlag && isReproStepsAllowed()
    }

    /**
     * Screenshots need three conditions: the runtime enabled flag, repro steps being allowed, and
     * the server's screenshots availability.
     */
    override fun isReproScreenshotsEnabled(): Boolean {
        return reproScreenshotsEnabledFlag && isReproStepsAllowed() && screenshotsAvailable
    }

    override fun setReproScreenshotsEnabled(value: Boolean) {
        reproScreenshotsEnabledFlag = value
    }

    override fun setReproStepsEnabled(value: Boolean) {
        reproStepsEnabledFlag = value
    }

    override fun handle(modesMap: Map<Int, Int>) {
        // Key 4 holds a level: above 0 enables repro steps, above 1 also repro screenshots
        val mode = modesMap[4] ?: return
        val stepsEnabled = mode > 0
        setReproStepsFlag(stepsEnabled)
        setReproStepsEnabled(stepsEnabled)
        val screenshotsEnabled = mode > 1
        setReproScreenshotsFlag(screenshotsEnabled)
        setReproScreenshotsEnabled(screenshotsEnabled)
    }

    override fun handleNewConfig(newConfig: String) {
        try {
            var rootObj = JSONObject(newConfig)
            // Limits are applied before the session_replay lookup, so they update even when that
            // object is missing.
            rootObj = applyLogLimits(rootObj)
            parseSessionReplayConfig(rootObj)
        } catch (e: Throwable) {
            val errorMessage =
                constructErrorMessage("Something Went Wrong While Handling Session Replay Configurations Change", e)
            InstabugCore.reportError(e, errorMessage)
            InstabugSDKLogger.e("IBG-Core", errorMessage, e)
        }
    }

    private fun applyLogLimits(root: JSONObject): JSONObject {
        networkLogLimit = root.optInt("network_log_char_limit", 10240)
        ibgLogsLimit = root.optInt("instabug_log_char_limit", 500)
        return root
    }

    private fun parseSessionReplayConfig(root: JSONObject): JSONObject? {
        // A missing session_replay object leaves every persisted replay field unchanged.
        // handleNewConfig ignores the returned object.
        val srConfig = root.optJSONObject("session_replay") ?: return null

        // Each field falls back to its default when its key is absent, so a present session_replay
        // object overwrites every field on each call.
        srAvailable = srConfig.optBoolean("enabled", false)

        srSyncInterval = srConfig.optInt("sync_interval_min", 6 * 60) // syncInterval to minutes

        networkLogsAvailable = srConfig.optBoolean("network", true)

        userStepsAvailable = srConfig.optBoolean("user_steps", true)

        screenshotsAvailable = srConfig.optBoolean("screenshots", true)

        // Read as a double and stored as a Float, with a default of 0.25.
        screenshotsCompressionQuality =
            srConfig.optDouble("screenshots_compression", 0.25).toFloat()

        ibgLogsAvailable = srConfig.optBoolean("instabug_log", true)

        maxSDKSize = srConfig.optDouble("max_sdk_mb", 50.0).toFloat()

        maxLogs = srConfig.optInt("max_logs", 500)

        samplingRate = srConfig.optInt("sampling_rate", 30)

        maxSessionSize = srConfig.optDouble("max_session_mb", 15.0).toFloat()

        maxScreenshotsSizePerSession =
            srConfig.optDouble("max_session_screenshots_mb", 2.0).toFloat()

        dependOnSessionV3 = srConfig.optBoolean("depend_sync_v3", true)

        isMonitoringAvailable = srConfig.optBoolean("monitoring_metadata_enabled", true)

        // getSessionLinkPrefix turns the "broken_link" fallback into null for callers.
        srConfig.optString("url", "broken_link").apply { internalSessionLinkPrefix = this }

        return srConfig
    }

}
