/*
 * Holds the Compose trace settings. The feature flag, the layout flag and the request and store
 * limits are kept in preference-backed delegated properties, and the active flag is kept in
 * memory. Setters write straight through to the properties. The limit getters pass the stored
 * value through the limit applier on every read. Tracing counts as enabled only when the global
 * APM tracing flag and all three local flags are true.
 */
package com.instabug.apm.compose.compose_spans.configuration

import com.instabug.apm.configuration.ApmConfigurations
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.util.LimitConstraintApplier

internal class ComposeTraceConfiguration(
    private val apmConfig: ApmConfigurations,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory,
    readOncePreferencePropertyFactory: PreferencePropertyFactory
) : ComposeTraceSettings {

    private val featureEnabledPref: PreferencesProperty<Boolean> =
        preferencePropertyFactory.create("key_compose_trace_feature_enabled", false)

    /**
     * Unlike the other three properties, this one comes from the read-once factory; it defaults to
     * true, while the feature flag defaults to false.
     */
    private val layoutBeEnabledPref: PreferencesProperty<Boolean> =
        readOncePreferencePropertyFactory.create("key_compose_layout_be_enabled", true)

    private val requestLimitPref: PreferencesProperty<Int> =
        preferencePropertyFactory.create("key_compose_trace_request_limit", 200)

    private val storeLimitPref: PreferencesProperty<Int> =
        preferencePropertyFactory.create("key_compose_trace_store_limit", 1000)


    private var _requestLimit by requestLimitPref
    private var _storeLimit by storeLimitPref
    private var featureEnabled by featureEnabledPref
    private var composeCustomLayoutBEEnabled by layoutBeEnabledPref

    /**
     * Kept only in memory, so each new instance starts active.
     */
    private var active: Boolean = true

    /**
     * The constraint is applied on each read, not on write, so the stored value (default 200)
     * persists exactly as set.
     */
    override fun getRequestLimit(): Int = limitApplier.applyConstraints(_requestLimit)
    override fun setRequestLimit(limit: Int) {
        _requestLimit = limit
    }

    override fun setFeatureEnabled(isEnabled: Boolean) {
        featureEnabled = isEnabled
    }

    override fun setStoreLimit(limit: Int) {
        _storeLimit = limit
    }

    override fun setActive(active: Boolean) {
        this.active = active
    }

    override fun isFeatureEnabled(): Boolean = featureEnabled

    override fun setComposeLayoutBeEnabled(enabled: Boolean) {
        composeCustomLayoutBEEnabled = enabled
    }

    override fun isTracingEnabled(): Boolean = apmConfig.isTracingEnabled &&  isFeatureEnabled() && isActive() && isComposeLayoutBeEnabled()

    override fun getStoreLimit(): Int = limitApplier.applyConstraints(_storeLimit)

    override fun isComposeLayoutBeEnabled(): Boolean = composeCustomLayoutBEEnabled

    fun isActive(): Boolean = active

    /**
     * Clears all four persisted properties; the in-memory active flag is left unchanged.
     */
    override fun reset() {
        featureEnabledPref.clear()
        layoutBeEnabledPref.clear()
        requestLimitPref.clear()
        storeLimitPref.clear()
    }

}
