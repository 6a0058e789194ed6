package com.app.dream11.sdui

/**
 * Bundle of props, styles and events held per key in Component.overrides.
 */
data class OverrideStyle(
    val props: Map<String, Any>? = null,
    val styles: Map<String, Any>? = null,
    val events: Map<String, EventAction>? = null
)
