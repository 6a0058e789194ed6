/*
 * Detects and reports ANRs on Android 11 and above by reacting to the SDK's lifecycle calls and
 * core events. Except for init, every handler posts its work under the same ordered IO task key,
 * so the `enabled` flag and the cache-directory watchers are changed by queued tasks in the order
 * they were posted. init registers this plugin as a watcher on three cache directories. start
 * computes the feature state, drops those watchers when the feature is off and migrates old ANR
 * data. While enabled, wake maps the running session to incident types, starts snapshot capture,
 * writes a baseline file and migrates. Feature events go through notifyFeatureStateChange, which
 * switches all of this on or off only when the computed state changes.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.di.AnrDependencyLocator
import com.instabug.commons.PluginDelegate
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.logWarning
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.Incident
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.utils.SdkVersionChecker
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.sessionV3.sync.allFilter
import com.instabug.library.sessionV3.sync.noneFilter
import com.instabug.library.util.threading.PoolProvider
import java.io.File

/**
 * Plugin responsible for detecting and reporting background ANRs (Application Not Responding)
 * when the app is in the background.
 *
 * Lifecycle is managed via SDK module events:
 * - [init]: Adding the cache directory watchers
 * - [start]: Computing the initial feature state and migrating old ANRs
 * - [wake]: Resuming work for the new session while enabled
 * - [stop]: Stopping snapshot capture and consenting on cleansing
 * - [handleSDKCoreEvent]: Feature flag and network state changes
 */
class BackgroundAnrPlugin : PluginDelegate {

    /**
     * Cached feature state. It starts true and start's task overwrites it. wake, startDetector and
     * onFeatureStateChange read it, so a change is acted on only once.
     */
    private var enabled = true

    override fun init(context: Context) {
        // Below Android 11 every entry point returns early, so no watchers, captors or detector
        // are ever set up there.
        if (!SdkVersionChecker.isAndroidRAndAbove()) {
            logWarning("Instabug Background ANR is disabled because It's supported starting from Android 11.")
            return
        }
        // Runs directly rather than on the queue, so the watchers exist before start's queued task
        // may remove them.
        addWatchers()
    }

    override fun start(context: Context) {
        if (!SdkVersionChecker.isAndroidRAndAbove()) return
        postTask {
            // True when either the background ANR flag or the ANR v2 flag is on.
            enabled = checkFeatureEnabled()
            logVerbose("ANRs-V2 -> Initial state = $enabled")
            if (!enabled) {
                // Undoes init's registration. A later off-to-on transition in onFeatureStateChange
                // adds the watchers back.
                removeWatcherList()
            }

            if (!AnrServiceLocator.configurationProvider.isAvailable()) {
                logWarning("Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
            }

            // At start, migration needs the v2 flag itself, while wake migrates whenever `enabled`
            // is true. A null appContext skips migration.
            if (AnrServiceLocator.configurationProvider.isAnrV2Enabled()) {
                AnrServiceLocator.appContext?.let {
                    // Migrate old ANRs to new ANR format
                    migrateAnrData(it)
                }
            }
        }
    }

    override fun stop() {
        if (!SdkVersionChecker.isAndroidRAndAbove()) return
        postTask {
            removeWatchers()
            // Capture stops first, and then this key consents to cleansing of the three cache
            // directories.
            consentCleansing()
        }
    }

    override fun wake() {
        if (!SdkVersionChecker.isAndroidRAndAbove()) return
        logVerbose("ANRs-V2 -> Plugin is waking..")
        postTask {
            // When disabled, wake does nothing. Otherwise incidents are mapped first, and
            // migration runs last because it also starts the detector.
            if (enabled) {
                // map the running session to the enabled incident types
                reportSessionIncidents()

                // start capturing state snapshots
                startDetectorTask()

                // create the baseline file for the current session
                logSessionDirectory()

                AnrServiceLocator.appContext?.let {
                    // Migrate old ANRs to new ANR format
                    migrateAnrData(it)
                }
            }
        }
    }

    override fun handleSDKCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        if (!SdkVersionChecker.isAndroidRAndAbove()) return
        when (sdkCoreEvent) {
            is IBGSdkCoreEvent.FeaturesFetched -> {
                logVerbose("ANRs-V2 -> received features fetched")
                // A fetched response must be applied to the configuration before the state is
                // re-checked. A plain Features event only re-checks.
                postTask(FeaturesFetchedTask(sdkCoreEvent, this))
            }

            is IBGSdkCoreEvent.Features -> {
                logVerbose("ANRs-V2 -> received features")
                postTask(FeatureStateReference(this))
            }

            is IBGSdkCoreEvent.NetworkActivated -> {
                logVerbose("ANRs-V2 -> received network activated")
                // startDetector ignores this event while the feature is disabled.
                postTask { startDetector() }
            }

            else -> {
                // do nothing
            }
        }
    }

    override fun sleep() {
        // Blank
    }

    private fun postTask(task: () -> Unit) {
        // All tasks share the "bg-anr-op" key, which serialises the plugin's work.
        PoolProvider.postOrderedIOTask("bg-anr-op") {
            task()
        }
    }

    private fun addWatchers() {
        AnrServiceLocator.sessionsCacheDirectory.addWatcher(BACKGROUND_PLUGIN_KEY)
        AnrServiceLocator.screenshotsCacheDirectory.addWatcher(BACKGROUND_PLUGIN_KEY)
        AnrServiceLocator.attachmentsCacheDirectory.addWatcher(BACKGROUND_PLUGIN_KEY)
    }

    /**
     * Stops the state snapshot captor registered under this plugin's key in the captors registry.
     */
    private fun removeWatchers() {
        // Stop snapshot capture
        AnrServiceLocator.captorsRegistry.stop(BACKGROUND_PLUGIN_KEY, 1)
    }

    /**
     * The reverse of addWatchers, applied to the same three directories and the same key.
     */
    private fun removeWatcherList() {
        AnrServiceLocator.sessionsCacheDirectory.removeWatcher(BACKGROUND_PLUGIN_KEY)
        AnrServiceLocator.screenshotsCacheDirectory.removeWatcher(BACKGROUND_PLUGIN_KEY)
        AnrServiceLocator.attachmentsCacheDirectory.removeWatcher(BACKGROUND_PLUGIN_KEY)
    }

    /**
     * Gives this key's cleansing consent on each of the three cache directories.
     */
    private fun consentCleansing() {
        AnrServiceLocator.sessionsCacheDirectory.consentOnCleansing(BACKGROUND_PLUGIN_KEY)
        AnrServiceLocator.screenshotsCacheDirectory.consentOnCleansing(BACKGROUND_PLUGIN_KEY)
        AnrServiceLocator.attachmentsCacheDirectory.consentOnCleansing(BACKGROUND_PLUGIN_KEY)
    }

    /**
     * Example: with isEnabled false and the v2 flag on, the result is true.
     */
    private fun checkFeatureEnabled() =
        AnrServiceLocator.configurationProvider.isEnabled || AnrServiceLocator.configurationProvider.isAnrV2Enabled()

    /**
     * Entry point for FeatureStateReference and FeaturesFetchedTask, which run as tasks posted on
     * the plugin's queue.
     */
    internal fun notifyFeatureStateChange() = onFeatureStateChange()

    private fun onFeatureStateChange() {
        // Acts only on transitions. For example, if `enabled` is true and either flag is still on,
        // nothing happens.
        if (checkFeatureEnabled() == enabled) return

        // The enable path repeats wake's steps, then re-registers the watchers that were removed
        // on disable.
        if (checkFeatureEnabled()) {
            enabled = true
            logVerbose("ANRs-V2 -> enabled")
            reportSessionIncidents()
            startDetectorTask()
            logSessionDirectory()
            AnrServiceLocator.appContext?.let {
                // Migrate old ANRs to new ANR format
                migrateAnrData(it)
            }
            addWatchers()
        } else {
            // The disable path clears the running session's incident mappings, stops capture,
            // deletes the cache directory's files and unregisters the watchers.
            enabled = false
            logVerbose("ANRs-V2 -> disabled")
            resetSessionIncidents()
            removeWatchers()
            AnrServiceLocator.cacheDirectory.deleteFileDir()
            removeWatcherList()

            if (!AnrServiceLocator.configurationProvider.isAvailable()) {
                logWarning("Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
            }
        }
    }

    /**
     * Each call passes a new StateSnapshotCaptor factory to the registry under this plugin's key.
     */
    private fun startDetectorTask() {
        AnrServiceLocator.captorsRegistry.start(BACKGROUND_PLUGIN_KEY, StateSnapshotCaptor.Factory())
    }

    /**
     * Called at the end of every migration and on network activation. It starts the detector only
     * while enabled.
     */
    private fun startDetector() {
        if (!enabled) return
        AnrServiceLocator.anrDetector.start()
    }

    /**
     * Each incident type is set up independently from its own flag. With only v2 on, just ANR is
     * initialised; with both on, BG_ANR and ANR are. A null session initialises neither.
     */
    private fun reportSessionIncidents() {
        val runningSession = InstabugCore.getRunningSession()
        runningSession
            ?.takeIf { AnrServiceLocator.configurationProvider.isEnabled }
            ?.let { AnrServiceLocator.sessionIncidentCachingHandler.initSessionIncident(it.id, Incident.Type.BG_ANR) }
        runningSession
            ?.takeIf { AnrServiceLocator.configurationProvider.isAnrV2Enabled() }
            ?.let { AnrServiceLocator.sessionIncidentCachingHandler.initSessionIncident(it.id, Incident.Type.ANR) }
    }

    /**
     * Clears both incident types for the running session, whichever flags are set.
     */
    private fun resetSessionIncidents() {
        val runningSession = InstabugCore.getRunningSession()
        runningSession?.let {
            AnrServiceLocator.sessionIncidentCachingHandler.updateIncidentId(it.id, null, Incident.Type.BG_ANR)
        }
        runningSession?.let {
            AnrServiceLocator.sessionIncidentCachingHandler.updateIncidentId(it.id, null, Incident.Type.ANR)
        }
    }

    /**
     * When there is no current session directory, the name is logged as null and no baseline is
     * created.
     */
    private fun logSessionDirectory() {
        AnrServiceLocator.sessionsCacheDirectory.currentSessionDirectory.let {
            logVerbose("ANRs-V2 -> Current session id: ${it?.name}")
            it?.let { sessionDir ->
                createBaseline(sessionDir)
            }
        }
    }

    private fun createBaseline(sessionDir: File) {
        // Failures are caught and reported instead of thrown, so wake and the enable path still go
        // on to migration.
        runCatching {
            logVerbose("ANRs-V2 -> Creating baseline file for session ${sessionDir.name}")
            BaselineCreator.create(sessionDir)
        }.runOrReportError("ANRs-V2 -> Couldn't create baseline file for current session.")
    }

    /**
     * The order is: migrate, consent to cleansing, record incidents, notify session readiness,
     * pass the migrated timestamps to the handler, then start the detector.
     */
    private fun migrateAnrData(context: Context): MigrationResult {
        // Migrate old ANRs to new ANR format
        val result = AnrServiceLocator.migrator.migrate(context)
        logVerbose("ANRs-V2 -> migration result $result")

        // Apply cleansing consent on the cache directories
        consentCleansing()

        // report migrated anrs
        reportAnrs(result)

        // notify session readiness to session v3
        notifySessionReadiness(
            result
        )

        AnrDependencyLocator.migratedAnrsHandler.handle(context, result.migratedTimeStamps)

        // Start detector
        startDetector()

        return result
    }

    private fun notifySessionReadiness(result: MigrationResult) {
        // Any migrated incident selects noneFilter. An empty incident list selects allFilter.
        val filter = if (result.incidents.isNotEmpty()) noneFilter else allFilter
        InstabugCore.notifyV3SessionDataReadiness(
            filter
        )
    }

    private fun reportAnrs(
        result: MigrationResult,
    ) {
        // report anrs
        result.incidents.forEach {
            // Maps each incident's session and type to the incident's metadata uuid.
            AnrServiceLocator.sessionIncidentCachingHandler.updateIncidentId(
                it.sessionId,
                it.metadata.uuid,
                it.type
            )
        }
        // update uncovered session mapping
        val idMap: Set<String> =
            result.incidents.map {
                it.sessionId
            }.toSet()

        // Sessions that were migrated but have no incident. Example: migrated {a, b, c} with one
        // incident in a gives {b, c}, and both types are cleared for b and c.
        val rc = result.migratedSessions - idMap

        rc.forEach {
            // clear the ANR mappings of migrated sessions without incidents
            AnrServiceLocator.sessionIncidentCachingHandler.updateIncidentId(it, null, Incident.Type.BG_ANR)
            AnrServiceLocator.sessionIncidentCachingHandler.updateIncidentId(it, null, Incident.Type.ANR)
        }
    }
}

/**
 * Shared key used by the watchers, the cleansing consent and the captor registry.
 */
private const val BACKGROUND_PLUGIN_KEY = 3
