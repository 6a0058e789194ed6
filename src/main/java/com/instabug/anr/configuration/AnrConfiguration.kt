package com.instabug.anr.configuration

import com.instabug.bganr.AnrServiceLocator
import com.instabug.crash.di.CrashLocator
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator

/** The ANR switches the ANR modules read. */
interface AnrConfiguration {
    /** ANRs are reported: SDK and crash reporting on, and ANRs available to the account. */
    val isAnrEnabled: Boolean

    /** Background ANRs are reported. */
    val isEnabled: Boolean

    /** ANR reporting is on, so foreground ANRs found at a later launch are kept too. */
    fun isAnrActive(): Boolean

    /** ANRs are found from the system's exit records at the next launch (ANR v2). */
    fun isAnrV2Enabled(): Boolean

    /** ANRs are available to the app's account (stored from the features response). */
    fun isAvailable(): Boolean
}

/** The switches kept in the SDK's core preferences; availability defaults to on, ANR v2 to off. */
internal class AnrConfigurationProvider : AnrConfiguration {
    var availability: Boolean by CoreServiceLocator.corePref("anr_availability" to true)
    var v2Availability: Boolean by CoreServiceLocator.corePref("anr_v2_availability" to false)

    override val isAnrEnabled: Boolean
        get() = Instabug.isEnabled() && CrashLocator.getCrashConfigurationProvider().isCrashReportingEnabled() && isAvailable()

    override val isEnabled: Boolean
        get() = AnrServiceLocator.getDetector().isEnabled()

    override fun isAnrActive(): Boolean = isAnrEnabled

    override fun isAnrV2Enabled(): Boolean = isAnrEnabled && v2Availability

    override fun isAvailable(): Boolean = availability
}
