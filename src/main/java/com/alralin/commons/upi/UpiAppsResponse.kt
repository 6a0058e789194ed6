/*
 * Holds a mutable ArrayList of UpiApp entries in one property, upiApps.
 */
package com.alralin.commons.upi

data class UpiAppsResponse(
    val upiApps: ArrayList<UpiApp>
)
