/*
 * A recursive layout tree node; SDUIComponentService picks a node by name and by the
 * componentAlias entry in its data.
 */
package com.app.dream11.sdui

data class Component(
    val id: Int? = null,
    val name: String,
    val components: List<Component>? = null,
    val styles: Map<String, Map<String, Any>>? = null,
    val overrides: Map<String, OverrideStyle>? = null,
    val data: Map<String, Any?>? = null,
    val version: String? = null,
    val dataId: String? = null,
    val events: Map<String, EventAction>? = null
)
