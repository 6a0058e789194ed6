/*
 * Casts a group chat channel to IChatChannel; a value not implementing it throws
 * ClassCastException.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IGroupChatChannel

internal object GroupChatWindowPresenterGetChannelObservableClosure : (IGroupChatChannel) -> IChatChannel {
    override fun invoke(it: IGroupChatChannel): IChatChannel = it as IChatChannel
}
