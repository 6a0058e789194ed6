package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents

/**
 * What the token refresh reports its retries and failures through: event tracking, optionally to
 * chosen destinations.
 */
interface TokenRefresher {
    fun trackEvent(event: NewEvents)

    fun trackEvent(event: NewEvents, vararg trackers: EventTracker)
}
