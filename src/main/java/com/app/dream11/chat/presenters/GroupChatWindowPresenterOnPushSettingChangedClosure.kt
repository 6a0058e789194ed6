package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import io.reactivex.ObservableSource as ContactsResult

internal class GroupChatWindowPresenterOnPushSettingChangedClosure(
    private val isEnabled: Boolean,
) : (IChatChannel) -> ContactsResult<out Boolean> {
    /**
     * Returns the channel's own push-preference result, so failures surface to the caller.
     */
    override fun invoke(it: IChatChannel): ContactsResult<out Boolean> = it.setPushPreference(isEnabled)
}
