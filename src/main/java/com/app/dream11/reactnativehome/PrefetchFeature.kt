/*
 * Checks whether stored experiment and flag values still match what the services now return, and
 * reports the first mismatch as a tracking event. hasChanges checks the flat key map against
 * AppService first and walks the grouped experiments only if nothing differs there. As a result,
 * at most one diff event is queued per call. Each entry's type tag decides how its stored value is
 * cast and which reader it is compared with. Both maps start empty, and on empty maps hasChanges
 * returns false.
 */
package com.app.dream11.reactnativehome

import com.app.dream11.model.IAppDataProvider
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import o.AppService
import o.TaskRunner
import o.BaseFeature
import common.DiffFlagNameProperty
import common.IsFeatureFlagProperty
import common.PrefetchDiffEvent
import common.PrefetchExperiment
import o.ServiceProvider
import common.readBoolean
import common.readDouble
import common.readJsonObject
import common.readLong
import common.readString

class PrefetchFeature(serviceProvider: ServiceProvider, appDataProvider: IAppDataProvider) : BaseFeature(appDataProvider, serviceProvider) {
    /**
     * Reads each experiment's current value by group and name and returns at the first difference,
     * reporting "group.name" with isFeatureFlag false. A BLOB entry is compared with the whole
     * group's JSON object, and any exception while reading or casting it counts as a change.
     */
    private fun hasChangedNested(): Boolean {
        for ((group, experimentsInGroup) in experimentsByGroup) {
            for ((name, experiment) in experimentsInGroup) {
                val changed = when (experiment.type) {
                    PrefetchExperimentTypes.BOOLEAN -> serviceProvider.experimentService.config.readBoolean(group, name) != experiment.value as Boolean
                    PrefetchExperimentTypes.STRING -> serviceProvider.experimentService.config.readString(group, name) != experiment.value as String
                    PrefetchExperimentTypes.DOUBLE -> serviceProvider.experimentService.config.readDouble(group, name) != experiment.value as Double
                    PrefetchExperimentTypes.LONG -> serviceProvider.experimentService.config.readLong(group, name) != experiment.value as Long
                    PrefetchExperimentTypes.BLOB -> try {
                        (experiment.value as JsonObject) != serviceProvider.experimentService.config.readJsonObject(group)
                    } catch (exception: Exception) {
                        true
                    }
                }
                if (changed) {
                    sendDiffEvent(false, "$group.$name")
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns true for the first entry whose AppService value differs and reports its key with
     * isFeatureFlag true. For example, a LONG entry stored as 5 while getLong returns 7 gives
     * true. BLOB entries never count as changed here.
     */
    private fun hasChangedFlat(): Boolean {
        val changedEntry = experiments.entries.firstOrNull {
            return@firstOrNull when (it.value.type) {
                PrefetchExperimentTypes.BOOLEAN -> appService.getBoolean(it.key) != it.value.value as Boolean
                PrefetchExperimentTypes.STRING -> appService.getString(it.key) != it.value.value as String
                PrefetchExperimentTypes.DOUBLE -> appService.getDouble(it.key) != it.value.value as Double
                PrefetchExperimentTypes.LONG -> appService.getLong(it.key) != it.value.value as Long
                PrefetchExperimentTypes.BLOB -> {
                    // blob values are not compared here
                    false
                }
            }
        }

        changedEntry?.let {
            sendDiffEvent(true, it.key)
        }

        return changedEntry != null
    }

    /**
     * Tracking runs on TaskRunner, so the caller gets its result without waiting for the event.
     */
    private fun sendDiffEvent(isFeatureFlag: Boolean, diffFlagName: String) {
        TaskRunner.execute {
            trackEvent(PrefetchDiffEvent(DiffFlagNameProperty(diffFlagName), IsFeatureFlagProperty(isFeatureFlag)))
        }
    }

    init {
        // only evaluated; the results are not kept
        serviceProvider.httpClient
        appDataProvider.device
    }

    /**
     * Taken once from the service provider at construction, so later reads use that same instance.
     */
    private var appService: AppService = serviceProvider.appService
    private val experimentsByGroup: ConcurrentHashMap<String, HashMap<String, PrefetchExperiment>> = ConcurrentHashMap()
    private val experiments: ConcurrentHashMap<String, PrefetchExperiment> = ConcurrentHashMap()

    /**
     * Short-circuits, so the nested check and its event are skipped when a flat entry already
     * differs.
     */
    fun hasChanges(): Boolean = this.hasChangedFlat() ||
            this.hasChangedNested()

    /**
     * Tag that selects the cast applied to a stored value and the reader used to compare it.
     */
    enum class PrefetchExperimentTypes {
        BOOLEAN,
        STRING,
        DOUBLE,
        LONG,
        BLOB
    }
}
