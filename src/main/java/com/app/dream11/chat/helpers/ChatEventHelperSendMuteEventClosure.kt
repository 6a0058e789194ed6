package com.app.dream11.chat.helpers

import com.app.dream11.model.NewEvents

/** Function object that sends GroupMuted or GroupUnmuted with the current channel's common properties. */
internal class ChatEventHelperSendMuteEventClosure(
    private val isMuted: Boolean,
    private val helper: ChatEventHelper,
) : () -> Unit {
    override fun invoke() {
        helper.feature.trackEvent(
            NewEvents(if (isMuted) "GroupMuted" else "GroupUnmuted").addProperty("source", "chat_window")
                .also { helper.addCommonProperties(it) }
        )
    }
}
