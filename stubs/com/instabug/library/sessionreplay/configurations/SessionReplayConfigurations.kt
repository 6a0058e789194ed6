// Stand-in for Instabug's SessionReplayConfigurations (SDK code, not served): the session replay settings
// (remote values, runtime flags) as the first-commit SessionReplayConfigurations2 implements them.
package com.instabug.library.sessionreplay.configurations

interface SessionReplayConfigurations {
    val srAvailable: Boolean
    val srSyncInterval: Int
    val networkLogsAvailable: Boolean
    val ibgLogsAvailable: Boolean
    val userStepsAvailable: Boolean
    val screenshotsAvailable: Boolean
    val screenshotsCompressionQuality: Float
    val maxSDKSize: Float
    val maxLogs: Int
    val samplingRate: Int
    val maxSessionSize: Float
    val maxScreenshotsSizePerSession: Float
    var lastSyncTime: Long
    var isMonitoringAvailable: Boolean
    var dependOnSessionV3: Boolean

    fun isIbgLogsFlag(): Boolean
    fun isUserStepsFlag(): Boolean
    fun isReproStepsFlag(): Boolean
    fun isReproScreenshotsFlag(): Boolean
    fun isDependOnSessionV3Flag(): Boolean

    /** Character limit of one log of the type ("IBG_LOG", "NETWORK_LOG"). */
    fun getLogLimit(logType: String): Int
    fun getSessionLinkPrefix(): String?
    fun getReproProxyAuthId(): Int

    fun setSrAvailableOverride(value: Boolean)
    fun setIbgLogsFlag(flag: Boolean)
    fun setUserStepsFlag(flag: Boolean)
    fun setDependOnSessionV3Flag(flag: Boolean)
    fun setReproScreenshotsEnabled(value: Boolean)
    fun setReproStepsEnabled(value: Boolean)

    fun isNetworkSyncEnabled(): Boolean
    fun isIbgLogsEnabled(): Boolean
    fun isUserStepsEnabled(): Boolean
    fun isReproStepsAllowed(): Boolean
    fun isReproStepsEnabled(): Boolean
    fun isReproScreenshotsEnabled(): Boolean

    /** Applies the repro-steps modes (report type -> level). */
    fun handle(modesMap: Map<Int, Int>)

    /** Applies a features response (JSON text). */
    fun handleNewConfig(newConfig: String)
}
