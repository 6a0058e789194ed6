/*
 * A named action with an optional payload, plus nested action lists for the success and error
 * outcomes.
 */
package com.app.dream11.sdui

data class Action(
    val name: String,
    val payload: Map<String, Any>? = null,
    val onSuccess: List<Action>? = null,
    val onError: List<Action>? = null,
    val contextParamKeySuccess: String? = null,
    val contextParamKeyError: String? = null
)
