/*
 * Makes a new PublishSubject of Booleans on each call, so each caller gets its own stream.
 */
package com.app.dream11.chat.sendbird

import io.reactivex.subjects.PublishSubject

internal object BaseChatChannelUserTypingEventObservableClosure2 : () -> PublishSubject<Boolean> {
    override fun invoke(): PublishSubject<Boolean> = PublishSubject.create()
}
