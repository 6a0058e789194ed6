package o

import melvofen.MelvofenManager

internal object GuestInitFailureCallback : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Falls back to MELVOFEN_FETCH_FAIL when the throwable has no localized message.
        MelvofenManager.track(MelvofenManager.failureEvent(throwable.localizedMessage
                ?: "MELVOFEN_FETCH_FAIL", "SOURCE_INIT_GUEST"))
    }
}
