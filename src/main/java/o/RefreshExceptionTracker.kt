/*
 * Builds a RefreshTokenException event carrying the failure message and passes it to the tracker.
 */
package o

import com.app.dream11.model.NewEvents

internal class RefreshExceptionTracker(private val tracker: TokenRefresher, private val e: Throwable) : () -> Unit {
    override fun invoke() {
        val event = NewEvents("RefreshTokenException")
        event.addProperty("exception", e.message)
        tracker.trackEvent(event)
    }
}
