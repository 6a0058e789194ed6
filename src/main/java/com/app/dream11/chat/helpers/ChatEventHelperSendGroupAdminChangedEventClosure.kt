/*
 * Tracks GroupAdminChanged with the chosen selection and the other user's id, which is parsed to a
 * Long or -1 when not numeric, plus the helper's common properties added last.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.NewEvents

/** Function object that sends GroupAdminChanged with the current channel's common properties. */
internal class ChatEventHelperSendGroupAdminChangedEventClosure(
    private val otherUserId: String,
    private val helper: ChatEventHelper,
    private val selection: String,
) : () -> Unit {
    override fun invoke() {
        helper.feature.trackEvent(
            NewEvents("GroupAdminChanged").addProperty("selection", selection).addProperty("otherUserId", otherUserId.toLongOrNull() ?: -1L)
                .also { helper.addCommonProperties(it) }
        )
    }
}
