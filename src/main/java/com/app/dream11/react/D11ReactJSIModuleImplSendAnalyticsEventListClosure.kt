package com.app.dream11.react

import common.AnalyticsEvent
import common.trackEvent

/**
 * Tracks every event of the provided event list through the app feature.
 */
internal class D11ReactJSIModuleImplSendAnalyticsEventListClosure(
    private val eventList: ArrayList<AnalyticsEvent>,
    private val reactModule: D11ReactJSIModuleImpl
) : () -> Unit {

    /**
     * Invokes the analytics event processing.
     */
    override fun invoke() {
        // Events are tracked one at a time in list order, and an empty list tracks nothing.
        eventList.forEach {
            reactModule.appFeature.trackEvent(
                it.eventName,
                it.eventParams
            )
        }
    }
}
