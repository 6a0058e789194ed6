/*
 * Holds the app flows settings, each persisted under its own key and default through a delegate
 * from PreferencePropertyFactory, and exposes them through the AppFlowConfigStore getters and
 * setters. Each private var reads and writes through its delegate, and the delegate objects are
 * kept as fields so reset can call clear on them. The two record limits pass through
 * LimitConstraintApplier on every read but are written unchanged, while the attribute limit and
 * idling threshold come back as stored. Whether flows are traced also depends on the APM-wide flag
 * from ApmConfigurations.
 */
package com.instabug.apm.appflow.configuration

import com.instabug.apm.configuration.ApmConfigurations
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.util.LimitConstraintApplier

internal class AppFlowConfigurationsImpl(
    private val apmConfigurationProvider: ApmConfigurations,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory
) : AppFlowConfigStore {

    /**
     * Its default is false, so unless true has been stored, isEnabled and isTracesEnabled return
     * false.
     */
    private val isEnabledDelegate = preferencePropertyFactory.create(IS_ENABLED, false)
    private val isAttributesEnabledDelegate = preferencePropertyFactory.create(
        IS_ATTRIBUTES_ENABLED,
        true
    )
    private val reportLimitDelegate = preferencePropertyFactory.create(
        APP_FLOW_REPORT_LIMIT,
        200
    )
    private val maxStoredLimitPropertyDelegate = preferencePropertyFactory.create(
        APP_FLOW_MAX_STORED_LIMIT,
        1000
    )

    private val attributeStoredLimitDelegate = preferencePropertyFactory.create(
        APP_FLOW_MAX_ATTRIBUTES_STORED_LIMIT,
        5
    )

    private val idlingTimeDelegate =
        preferencePropertyFactory.create(APP_FLOW_IDLING_TIME_THRESHOLD_MILLIS, 60_000)


    private var reportLimit: Int by reportLimitDelegate

    private var maxStoredLimit: Int by maxStoredLimitPropertyDelegate

    private var isFeatureEnabled: Boolean by isEnabledDelegate

    private var areAttributesEnabled: Boolean by isAttributesEnabledDelegate

    private var attributeStoredLimit: Int by attributeStoredLimitDelegate

    private var idlingTime: Int by idlingTimeDelegate

    // defaults to 200 records per request
    override fun getLimitPerRequest(): Int =
        limitApplier.applyConstraints(reportLimit)

    /**
     * Stores the value as given; the constraint is applied only when getLimitPerRequest reads it
     * back.
     */
    override fun setLimitPerRequest(limitPerRequest: Int) {
        reportLimit = limitPerRequest
    }

    /**
     * Writes only the app flows flag, so isTracesEnabled can still return false after
     * setTracesEnabled(true) while APM itself is off.
     */
    override fun setTracesEnabled(isEnabled: Boolean) {
        this.isFeatureEnabled = isEnabled
    }

    // defaults to 1000 stored records
    override fun getStoreLimit(): Int =
        limitApplier.applyConstraints(maxStoredLimit)

    override fun setStoreLimit(storeLimit: Int) {
        maxStoredLimit = storeLimit
    }

    override fun isAttributesEnabled(): Boolean = areAttributesEnabled

    override fun setAttributesEnabled(isEnabled: Boolean) {
        areAttributesEnabled = isEnabled
    }

    // isTracesEnabled combines the app flows flag (isEnabled) with the APM enabled state
    override fun isTracesEnabled(): Boolean {
        return this.apmConfigurationProvider.isApmFeatureEnabled() && isEnabled()
    }

    /**
     * Returned as stored, without the limitApplier step used for the two record limits.
     */
    override fun getStoreAttributesLimit(): Int = attributeStoredLimit

    override fun setStoreAttributesLimit(storeAttributesLimit: Int) {
        attributeStoredLimit = storeAttributesLimit
    }

    // default = 60 s
    override fun getIdlingTimeThresholdMs(): Int = idlingTime

    override fun setIdlingTimeThresholdMs(thresholdMs: Int) {
        idlingTime = thresholdMs
    }

    override fun isEnabled(): Boolean = isFeatureEnabled

    /**
     * Calls clear on all six delegates; a new persisted setting needs its own clear call here, or
     * reset leaves it as it was.
     */
    override fun reset() {
        isEnabledDelegate.clear()
        isAttributesEnabledDelegate.clear()
        reportLimitDelegate.clear()
        maxStoredLimitPropertyDelegate.clear()
        attributeStoredLimitDelegate.clear()
        idlingTimeDelegate.clear()
    }

    private companion object {

        /**
         * APM - App flows
         */
        const val IS_ENABLED = "key_app_flows_feature_enabled"
        const val IS_ATTRIBUTES_ENABLED = "key_app_flow_attributes_enabled"
        const val APP_FLOW_MAX_STORED_LIMIT = "key_app_flows_store_limit"
        const val APP_FLOW_MAX_ATTRIBUTES_STORED_LIMIT = "key_app_flow_attributes_store_limit"
        const val APP_FLOW_REPORT_LIMIT = "key_app_flows_request_limit"
        const val APP_FLOW_IDLING_TIME_THRESHOLD_MILLIS = "key_app_flows_idling_time_threshold_ms"
    }
}
