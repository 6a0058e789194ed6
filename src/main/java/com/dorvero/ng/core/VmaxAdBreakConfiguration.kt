package com.dorvero.ng.core

/** Bounds of an ad break: minimum and maximum duration in seconds (-1 for no maximum). */
data class VmaxAdBreakConfiguration(
    val minBreakDuration: Int = 0,
    val maxBreakDuration: Int = -1
)
