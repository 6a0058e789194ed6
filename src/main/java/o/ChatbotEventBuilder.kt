package o

import shared.AnalyticsFactory

/** Sends image-edit analytics events to the app's in-house event tracker. */
class ChatbotEventBuilder {
    fun execute(event: ImageEditEvent) {
        AnalyticsFactory.getInstance().analytics.logEvent(event.eventName, event.toMap())
    }
}
