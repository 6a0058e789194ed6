/*
 * Reports refresh failures as a TaskRunner task when retry events are enabled.
 */
package o

class RefreshExceptionHandler(private val shouldSendRetryEvent: Boolean, private val tracker: TokenRefresher) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Checked first, so retry events never cover this type.
        if (it is IllegalStateException) {
            // IllegalStateException is not reported
        } else if (shouldSendRetryEvent) {
            TaskRunner.execute(RefreshExceptionTracker(tracker, it))
        }
    }

}
