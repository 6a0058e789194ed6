package com.instabug.anr.di

import android.content.Context
import com.instabug.library.internal.servicelocator.CoreServiceLocator

internal object AnrDependencyLocator {
    val migratedAnrsHandler: MigratedAnrsHandler by lazy { MigratedAnrsHandler() }
}

/**
 * Remembers the newest system exit record already turned into an incident, so it is not reported again
 * by a later migration or by the legacy ANR reporting.
 */
internal class MigratedAnrsHandler {
    var lastMigratedTimestamp: Long by CoreServiceLocator.corePref("anr_last_migrated_exit_timestamp" to 0L)

    @Suppress("UNUSED_PARAMETER")
    fun handle(context: Context, migratedTimeStamps: List<Long>) {
        val newest = migratedTimeStamps.maxOrNull() ?: return
        if (newest > lastMigratedTimestamp) lastMigratedTimestamp = newest
    }
}
