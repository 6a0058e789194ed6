/*
 * Stores the web view trace settings (the feature switch, request and store limits, callback
 * threshold and partial view options) in preference properties, with an in-memory ready flag
 * beside them. Limits are written raw and passed through limitApplier on each read. The overall
 * status needs cache and remote config from apmConfig, the stored switch and the ready flag
 * together. reset clears the six stored properties.
 */
package com.instabug.apm.webview.webview_trace.configuration

import com.instabug.apm.configuration.ApmConfigurations
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.util.LimitConstraintApplier

internal class WebViewTraceConfig(
    private val apmConfig: ApmConfigurations,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory,
) : WebViewTraceConfigurations {

    private val featureEnabledProperty: PreferencesProperty<Boolean> =
        preferencePropertyFactory.create(
            key = "key_web_view_trace_feature_enabled",
            defaultValue = false
        )

    private val requestLimitProperty: PreferencesProperty<Int> =
        preferencePropertyFactory.create(
            key = "key_web_view_trace_request_limit",
            defaultValue = 200,
        )

    private val storeLimitProperty: PreferencesProperty<Int> =
        preferencePropertyFactory.create(
            key = "key_web_view_trace_store_limit",
            defaultValue = 1000
        )

    /**
     * Backs maxCallbackThresholdMs, which by its name is in milliseconds; the default here is
     * 2000.
     */
    private val callbackThresholdProperty: PreferencesProperty<Int> =
        preferencePropertyFactory.create(
            key = "key_web_view_trace_max_callback_threshold",
            defaultValue = 2000,
        )

    private val partialFeatureEnabledProperty: PreferencesProperty<Boolean> =
        preferencePropertyFactory.create(
            key = "key_web_view_trace_partial_feature_enabled",
            defaultValue = false,
        )

    private val partialViewPercentageProperty: PreferencesProperty<Float> =
        preferencePropertyFactory.create(
            key = "key_web_view_trace_partial_view_percentage",
            defaultValue = 0.75f,
        )

    override var featureEnabled: Boolean by featureEnabledProperty
    private var _requestLimit: Int by requestLimitProperty
    private var _storeLimit: Int by storeLimitProperty
    override var maxCallbackThresholdMs: Int by callbackThresholdProperty
    override var partialViewEnabled: Boolean by partialFeatureEnabledProperty
    override var partialViewPercentage: Float by partialViewPercentageProperty

    /**
     * Held only in memory, so each new instance starts with true, and reset leaves it untouched.
     */
    private var ready: Boolean = true

    fun isReady(): Boolean = ready

    override fun setReady(ready: Boolean) {
        this.ready = ready
    }

    override fun setStoreLimit(limit: Int) {
        _storeLimit = limit
    }

    override fun setRequestLimit(limit: Int) {
        _requestLimit = limit
    }

    /**
     * The constraint is applied at read time, so setRequestLimit stores whatever it is given and
     * only the returned value is constrained; getStoreLimit works the same way.
     */
    override fun getRequestLimit(): Int = limitApplier.applyConstraints(_requestLimit)

    override fun getStoreLimit(): Int = limitApplier.applyConstraints(_storeLimit)
    /**
     * Example: with cache and remote config on and featureEnabled stored as true, setReady(false)
     * alone turns this false until setReady(true) is called.
     */
    override val enablementStatus: Boolean
        get() = apmConfig.isCacheEnabled && apmConfig.isRemoteConfig && featureEnabled && isReady()

    override fun reset() {
        featureEnabledProperty.clear()
        requestLimitProperty.clear()
        storeLimitProperty.clear()
        callbackThresholdProperty.clear()
        partialFeatureEnabledProperty.clear()
        partialViewPercentageProperty.clear()
    }
}
