/*
 * Holds a video ad's skip offset (-1 by default) and whether a CTA is available.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal

data class VmaxVideoAdInfo(
    val skipOffset: Long = -1L,
    val isCTAAvailable: Boolean = false
)
