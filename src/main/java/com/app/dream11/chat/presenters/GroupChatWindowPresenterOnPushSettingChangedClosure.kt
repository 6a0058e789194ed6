/*
 * Applies the push flag captured at construction to any given channel and returns the observable
 * from that channel's setPushPreference call.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import io.reactivex.ObservableSource

internal class GroupChatWindowPresenterOnPushSettingChangedClosure(
    private val isEnabled: Boolean,
) : (IChatChannel) -> ObservableSource<out Boolean> {
    override fun invoke(it: IChatChannel): ObservableSource<out Boolean> = it.setPushPreference(isEnabled)
}
