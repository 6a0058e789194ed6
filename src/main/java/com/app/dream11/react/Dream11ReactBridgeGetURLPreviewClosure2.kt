package com.app.dream11.react

// Errors of the URL preview are ignored on purpose
object Dream11ReactBridgeGetURLPreviewClosure2:(Throwable)->Unit {
    /**
     * Does nothing, so a preview failure is never reported anywhere.
     */
    override fun invoke(p1: Throwable) {

    }
}
