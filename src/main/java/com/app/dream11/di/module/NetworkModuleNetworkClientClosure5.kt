/*
 * Turns a request's endpoint and response time into an in-house NetworkResponseTime event. The
 * event is tracked only when the application component exists; otherwise it is dropped.
 */
package com.app.dream11.di.module

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal object NetworkModuleNetworkClientClosure5 : (String, Double) -> Unit {
	override fun invoke(url: String, responseTime: Double) {
		val event = NewEvents("NetworkResponseTime",
			EventCategory.UNKNOWN
		)
		event.addProperty("EndPoint", url)
		event.addProperty("ResponseTime", responseTime)
		if (DreamApplication.appComponent() != null) {
			DreamApplication.appComponent().tracker.trackEvent(event, EventTracker.IN_HOUSE)
		}
	}
}
