/*
 * Pairs an ordered action list with a shared payload and context keys.
 */
package com.app.dream11.sdui

data class EventAction(
    val actions: List<Action>,
    val payload: Map<String, Any>? = null,
    val contextParamKeySuccess: String? = null,
    val contextParamKeyError: String? = null
)
