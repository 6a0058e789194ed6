/*
 * Logs the view-ready event for its request, ignoring the signal's content.
 */
package o

class ViewReadyHandler(
    private val request: String
) : (ReadySignal) -> Unit {
    override fun invoke(p1: ReadySignal) {
        AvailabilityLogger.logViewReady(request)
    }
}
