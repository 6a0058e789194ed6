/*
 * Holds an on/off event flag and optional new event settings.
 */
package com.app.dream11.model

data class EventConfig(val isEnabled: Boolean, val newEvents: NewEvents? = null)
