/*
 * Holds lazily created, process-wide single instances for the ANR module: one configuration
 * provider, exposed only through its interface, and one detector.
 */
package com.instabug.anr.di

import com.instabug.anr.configuration.AnrConfiguration
import com.instabug.anr.configuration.AnrConfigurationProvider
import com.instabug.anr.detection.AnrDetector

internal object AnrLocator {
    private val configurationProvider: AnrConfiguration by lazy { AnrConfigurationProvider() }

    val anrDetector: AnrDetector by lazy { AnrDetector() }

    fun getAnrConfigurationProvider(): AnrConfiguration = configurationProvider
}
