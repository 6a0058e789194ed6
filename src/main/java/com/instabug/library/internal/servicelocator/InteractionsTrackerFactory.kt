/*
 * Passes the provider object to a, not a transformer, so each invoke of it fetches the transformer
 * from the locator.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.interactionstracking.a

internal object InteractionsTrackerFactory : () -> a {
    override fun invoke(): a {
        return a(UiNodeTransformerProvider)
    }
}
