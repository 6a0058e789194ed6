/*
 * Makes a new RxJava PublishSubject of ChatData on each call, so callers never share one stream.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.helpers.ChatData
import io.reactivex.subjects.PublishSubject

internal object BaseChatChannelChatDataSubjectClosure2 : () -> PublishSubject<ChatData> {
    override fun invoke(): PublishSubject<ChatData> = PublishSubject.create()
}
