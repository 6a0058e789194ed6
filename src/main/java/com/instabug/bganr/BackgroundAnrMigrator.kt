/*
 * Turns crash-cache session directories from earlier runs into ANR incidents, using the exit infos
 * the process extractor reports for each session. migrate drives a lazy pipeline: it parses each
 * directory's start time, sorts sessions newest first, matches each to one exit info, checks that
 * info's trace against the session's baseline file, and builds and caches an Anr for each match.
 * Trace files are renamed as sessions move through these steps: trace-vld.txt for a validated
 * trace and trace-mig.txt once a session is done. The mutable previousSessionStartDate is shared
 * across pipeline steps, so the order of elements in the chain matters.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.cache.AnrCache
import com.instabug.anr.model.Anr
import com.instabug.commons.ExitInfo
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.caching.CrashesCacheDir
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.isEligible
import com.instabug.commons.isForeground
import com.instabug.commons.logging.getOrReportError
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.snapshot.rename
import com.instabug.commons.utils.dropReproStepsIfNeeded
import com.instabug.commons.utils.getScreenshotsDir
import com.instabug.commons.utils.modifyWithHubData
import com.instabug.commons.validateTrace
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.model.State
import java.io.File
import java.io.ObjectInputStream

internal class BackgroundAnrMigrator(
    private val crashesCacheDir: SessionCacheDirectory,
    private val exitInfoExtractor: ExitInfoExtractor,
    private val reproScreenshotsDir: SpansCacheDirectory,
    private val configurationsProvider: BgAnrSettings,
) : BgAnrMigratorFactory {

    override fun migrate(ctx: Context): MigrationResult {
        val dirList = crashesCacheDir.getOldSessionsDirectories()
        return runCatching {
            // Long.MAX_VALUE lets the newest session accept any exit info. After that, each
            // session's start time becomes the upper bound for the next, older session. This works
            // only because the sequence pulls one element through every later step before the next
            // element reaches validateSession.
            var previousSessionStartDate = Long.MAX_VALUE
            val infoTimeStamps = mutableListOf<Long>()
            // Sessions are handled newest first, one at a time; each session only looks at
            // exit infos older than the start of the session handled before it.
            val incidents = dirList.asSequence()
                .map { it.toDirAndStartTime() }
                .onEach { it.markAsMigratedIfNoStartTime() }
                .filterNot { it.second == null }
                .sortedByDescending { it.second }
                .onEach { logVerbose("ANRs-V2 -> Processing session ${it.first.name}") }
                .map { dirAndStartTime ->
                    dirAndStartTime.validateSession(
                        ctx,
                        previousSessionStartDate,
                    )
                }
                .onEach { previousSessionStartDate = it.startTime }
                .onEach { it.infoTimeStamp?.let { time -> infoTimeStamps.add(time) } }
                .filterIsInstance(SessionEntry.Migratable::class.java)
                .mapNotNull { validSession -> ctx.createAnrIncident(validSession) }
                .toList()
            // Every directory name is returned, migrated or not. On any failure the fallback
            // result still lists them all, with no incidents and no timestamps.
            MigrationResult(
                incidents,
                dirList.map { d -> d.name },
                infoTimeStamps,
            )
        }.getOrReportError(
            MigrationResult(
                emptyList(),
                dirList.map { d -> d.name },
                emptyList(),
            ),
            "Failed to migrate Background ANRs",
            false,
        )
    }

    /**
     * Migration runs either for a background incident with the feature enabled or, through
     * shouldFallBack, for a foreground one while BgAnrActive holds. createAnrIncident skips a
     * session only when both are false.
     */
    private fun isMigrationEnabled(isBackground: Boolean): Boolean =
        isBackground && configurationsProvider.isEnabled()

    private fun shouldFallBack(isBackground: Boolean): Boolean =
        !isBackground && configurationsProvider.isBgAnrActive()

    private fun File.toDirAndStartTime(): Pair<File, Long?> = runCatching {
        // The start time comes from the start-time file's name. For example, "12345-sst" gives
        // 12345, while a name that is not numeric after the suffix is removed gives null.
        val startTime = CrashesCacheDir.getStartTimeFile(this)?.name?.removeSuffix("-sst")?.toLongOrNull()
        this to startTime
    }.getOrReportError(
        this to null,
        "ANRs-V2 -> Couldn't extract session start time",
    )

    @Suppress("MaxLineLength")
    private fun Pair<File, Long?>.markAsMigratedIfNoStartTime() {
        runCatching {
            val sessionDir = first
            // Sessions with a known start time are left alone here. The others have their baseline
            // renamed to trace-mig.txt and are then dropped by the following filterNot.
            if (second != null) return
            TraceFiles.getBaselineFile(sessionDir)
                ?.rename("trace-mig.txt")
            logVerbose("ANRs-V2 -> Session ${sessionDir.name} marked as migrated (no start time available)")
        }.runOrReportError("ANRs-V2 -> Couldn't mark timeless session as migrated")
    }

    private fun Pair<File, Long?>.validateSession(
        context: Context,
        previousSessionStartDate: Long,
    ): SessionEntry {
        // processStartDate is non-null here, because timeless sessions were filtered out before
        // validateSession runs.
        val (sessionDir, processStartDate) = this
        val baseLine = runCatching {
            TraceFiles.getBaselineFile(sessionDir)
        }.getOrReportError(
            null,
            "ANRs-V2 -> Error while searching for baseline file",
        ) ?: return SessionEntry.Invalid(
            requireNotNull(processStartDate),
            null,
        )
        var infoTimestamp: Long? = null
        return runCatching {
            // Among the extracted infos, the last one older than the previous session's start is
            // taken. For example, with a bound of 500 and timestamps 100, 300 and 600, the info at
            // 300 is chosen.
            exitInfoExtractor.extract(
                context,
                requireNotNull(processStartDate),
            )
                .infos()
                .also { infos ->
                    logVerbose("ANRs-V2 -> Reasonable Info for session ${sessionDir.name} $infos")
                }
                .lastOrNull { it.timestamp() < previousSessionStartDate }
                .also {
                    logVerbose("ANRs-V2 -> Prominent info for session ${sessionDir.name} $it")
                }
                ?.takeIf { it.isEligible() }
                ?.takeIf {
                    isValidSession(
                        baseLine,
                        it,
                    )
                }
                ?.let { exitInfo ->
                    infoTimestamp = exitInfo.timestamp()
                    logVerbose("ANRs-V2 -> An incident detected for session ${sessionDir.name}")
                    // The baseline now holds the exit info's trace, written there by
                    // isValidSession. The trace-vld.txt name is what createAnrIncident later
                    // relies on to find it.
                    baseLine.rename("trace-vld.txt")
                    this@validateSession.createIncidentInfo(
                        exitInfo,
                        infoTimestamp,
                    )
                } ?: run {
                    // This covers three cases: no info in range, an ineligible info, or a trace
                    // that fails validation. Each one marks the baseline migrated, so the session
                    // is not considered again.
                    logVerbose("ANRs-V2 -> No incidents detected for session ${sessionDir.name}")
                    baseLine.rename("trace-mig.txt")
                    SessionEntry.Invalid(
                        processStartDate,
                        infoTimestamp,
                    )
                }
        }.runOrReportError(
            "ANRs-V2 -> Couldn't validate session",
        ).onFailure {
            // An exception during validation also retires the baseline, and the session falls back
            // to an Invalid entry below.
            baseLine.rename("trace-mig.txt")
        }.getOrDefault(
            SessionEntry.Invalid(
                requireNotNull(processStartDate),
                infoTimestamp,
            ),
        )
    }

    private fun Pair<File, Long?>.createIncidentInfo(
        validExitInfo: ExitInfo,
        infoTimestamp: Long?,
    ) = SessionEntry.Migratable(
        /* directory = */ first,
        /* startTime = */ requireNotNull(second),
        /* isBackground = */ !validExitInfo.isForeground(),
        /* infoTimeStamp = */ infoTimestamp,
    )

    /**
     * The lambda copies the exit info's trace stream over the baseline file, replacing its
     * previous contents. Its return value comes from validateTrace.
     */
    @Suppress("InstanceOfCheck")
    private fun isValidSession(
        baseLineFile: File,
        exitInfo: ExitInfo,
    ) = exitInfo.validateTrace { traceInput ->
        baseLineFile.outputStream().use { traceInput.copyTo(it) }
    }

    @Suppress("TooGenericExceptionCaught", "NestedBlockDepth")
    private fun Context.createAnrIncident(validSession: SessionEntry.Migratable): Anr? =
        validSession.run {
            val validTraceFile = runCatching {
                TraceFiles.getValidatedTraceFile(directory)
            }.getOrReportError(
                null,
                "ANRs-V2 -> Error while searching for validated trace file",
            ) ?: return@createAnrIncident null
            // An early return here leaves the validated trace under its trace-vld.txt name.
            if (!isMigrationEnabled(isBackground) && !shouldFallBack(isBackground)) return@createAnrIncident null
            runCatching {
                val state = directory.readSerializedState()
                state.modifyWithHubData()
                // The same limit of 16 is passed both to the repro-step trimming and to the
                // screenshots directory lookup.
                state.dropReproStepsIfNeeded(16)
                val dir = state?.getScreenshotsDir(reproScreenshotsDir, 16)
                Anr.Factory().createAnr(
                    this@createAnrIncident,
                    validTraceFile.inputStream(),
                    state,
                    IncidentMetadata.Factory.create(),
                    directory.name,
                    dir,
                    isBackground,
                )?.also {
                    // The trace is renamed to trace-mig.txt before the version is set and the Anr
                    // is inserted into AnrCache. If createAnr returns null, none of these steps
                    // run.
                    it.setType(1)
                    validTraceFile.rename("trace-mig.txt")
                    it.setVersion("v2")
                    AnrCache.insert(it)
                    logVerbose("ANRs-V2 -> Session ${directory.name} migrated")
                }
            }.onFailure { validTraceFile.rename("trace-mig.txt") }.getOrReportError(
                null,
                "ANRs-V2 -> Error while creating Anr incident.",
            )
        }

    /**
     * The current snapshot file is preferred. The old-format file is used only when the current
     * one does not exist.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun File.findSnapshotFile(): File? =
        StateSnapshotCaptor.getSnapshotFile(this).takeIf { it.exists() }
            ?: StateSnapshotCaptor.getOldSnapshotFile(this).takeIf { it.exists() }

    @Suppress("TooGenericExceptionCaught", "TooGenericExceptionCaught")
    private fun File.readSerializedState(): State? {
        // An object that is not a State deserializes to null, and read errors are reported and
        // also give null. Either way, createAnr then receives a null state.
        return findSnapshotFile()?.runCatching {
            ObjectInputStream(inputStream()).use {
                it.readObject() as? State
            }
        }?.getOrReportError(null, "Error while reading serialized file.")
    }
}
