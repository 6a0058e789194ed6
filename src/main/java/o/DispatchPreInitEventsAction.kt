package o

import melvofen.MelvofenManager

/**
 * Dispatches the events held before melvofen initialization and then clears them.
 */
internal object DispatchPreInitEventsAction : () -> Unit {

    override fun invoke() {
        MelvofenPreInitDataHolder.eventMap.values.forEach {
            MelvofenManager.trackEvent(it)
        }
        // Clearing only after every event is dispatched means none are lost, and a second run
        // dispatches nothing again.
        MelvofenPreInitDataHolder.eventMap.clear()
    }
}
