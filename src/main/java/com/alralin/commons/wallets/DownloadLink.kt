/*
 * Groups optional Android and iOS link sets; either may be null.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class DownloadLink(
    val android: Android?,
    val ios: Ios?
) : Serializable
