package com.instabug.apm.compose.compose_spans.configuration

/**
 * Compose span tracing settings: feature and layout flags, the in-memory active flag and the
 * request and store limits.
 */
interface ComposeTraceSettings {
    fun getRequestLimit(): Int
    fun setRequestLimit(limit: Int)
    fun getStoreLimit(): Int
    fun setStoreLimit(limit: Int)
    fun isFeatureEnabled(): Boolean
    fun setFeatureEnabled(isEnabled: Boolean)
    fun setActive(active: Boolean)
    fun isComposeLayoutBeEnabled(): Boolean
    fun setComposeLayoutBeEnabled(enabled: Boolean)
    fun isTracingEnabled(): Boolean
    fun reset()
}
