/*
 * Accepts a Throwable and discards it, so a failure changes no state and is not rethrown.
 */
package com.app.dream11.chat.presenters

import kotlin.jvm.functions.Function1

internal object BaseChatWindowPresenterCheckForMessageChangesClosure1x2 : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // do nothing
    }
}
