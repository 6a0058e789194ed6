// Stand-in for Instabug's RateDetectionConfigurations (SDK code, not served): the store-rate detection
// switches and how long (ms) a custom rate request stays in mode 1.
package com.instabug.library.sessionV3.configurations

interface RateDetectionConfigurations {
    fun isEnabled(): Boolean

    fun isCsrEnabled(): Boolean

    fun getCustomRateDuration(): Long
}
