/*
 * Holds one optional click tracking URL.
 */
package com.dorvero.ng.vasthelper.model

data class ClickTracking(val trackingUrl: String?)
