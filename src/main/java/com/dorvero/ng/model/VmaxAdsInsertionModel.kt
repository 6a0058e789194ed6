/*
 * Holds the inputs for ad insertion in one immutable value: player and ad container views, an
 * untyped player object, optional bumper and main ad-space lists, recurrence, break-duration
 * bounds and an optional listener.
 */
package com.dorvero.ng.model

import android.view.ViewGroup
import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.enums.AdsRecurrence
import com.dorvero.ng.interfaces.VmaxAdsInsertionListener

/**
 * As a data class, its equals, hashCode and copy use all ten constructor properties.
 */
data class VmaxAdsInsertionModel(
    val contentPlayerView: ViewGroup,
    val exoPlayer: Any,
    val adContainer: ViewGroup,
    val customLayoutId: Int,
    val bumperAdSpaceList: List<VmaxAdSpace>?,
    val adspaceList: List<VmaxAdSpace>?,
    val recurrence: AdsRecurrence,
    val minBreakDuration: Int,
    val maxBreakDuration: Int,
    val vmaxAdsInsertionListener: VmaxAdsInsertionListener?
)
