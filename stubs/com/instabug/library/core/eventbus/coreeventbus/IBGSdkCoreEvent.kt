// Stand-in for Instabug's internal IBGSdkCoreEvent (SDK code, not served): written from the callers in this repo.
package com.instabug.library.core.eventbus.coreeventbus

/**
 * Events the SDK core publishes to its feature modules.
 */
sealed class IBGSdkCoreEvent(val type: String) {

    /** The device got a network connection back. */
    object NetworkActivated : IBGSdkCoreEvent("network")

    /** The feature flags changed. */
    sealed class Features(type: String) : IBGSdkCoreEvent(type) {
        object Updated : Features("features_updated")
    }

    /** A features response arrived from the backend; [response] is its JSON text. */
    class FeaturesFetched(val response: String) : IBGSdkCoreEvent("features_fetched")

    /** The repro-steps modes changed; keys are the report types, values the mode. */
    class ReproState(val modesMap: Map<Int, Int>) : IBGSdkCoreEvent("repro_state")

    /** Session lifecycle of the v3 sessions. */
    sealed class V3Session(type: String) : IBGSdkCoreEvent(type) {
        object V3SessionStarted : V3Session("v3_session_started")
        object V3SessionFinished : V3Session("v3_session_finished")
    }
}
