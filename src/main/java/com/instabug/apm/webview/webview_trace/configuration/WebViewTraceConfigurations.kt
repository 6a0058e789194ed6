package com.instabug.apm.webview.webview_trace.configuration

/**
 * WebView trace settings: the feature flag, request and store limits, callback threshold and the
 * partial-view options.
 */
interface WebViewTraceConfigurations {
    var featureEnabled: Boolean
    var maxCallbackThresholdMs: Int
    var partialViewEnabled: Boolean
    var partialViewPercentage: Float

    /** True when traces may be collected now. */
    val enablementStatus: Boolean

    fun setReady(ready: Boolean)
    fun getRequestLimit(): Int
    fun setRequestLimit(limit: Int)
    fun getStoreLimit(): Int
    fun setStoreLimit(limit: Int)
    fun reset()

    /** The trace handler and manager ask through these. */
    fun isEnabled(): Boolean = enablementStatus

    fun isAvailable(): Boolean = featureEnabled

    fun setEnabled(enabled: Boolean) {
        featureEnabled = enabled
    }

    /** Partially visible WebViews are reported only when the partial-view option is on. */
    fun isReportingAllowed(): Boolean = partialViewEnabled

    /** The visible share of the screen from which a WebView counts as shown. */
    fun getSizeThreshold(): Double = partialViewPercentage.toDouble()
}
