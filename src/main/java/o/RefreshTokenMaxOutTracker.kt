/*
 * Records a RefreshTokenMaxOut event for the in-house tracker when retry events are enabled,
 * ignoring the throwable.
 */
package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents

class RefreshTokenMaxOutTracker(private val shouldSendRetryEvent: Boolean, private val tracker: TokenRefresher) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (shouldSendRetryEvent) {
            tracker.trackEvent(NewEvents("RefreshTokenMaxOut"), EventTracker.IN_HOUSE)
        }
    }

}
