package com.app.dream11.chat.helpers

import com.app.dream11.model.NewEvents

/** Function object that sends FullProfileClicked with the current channel's common properties. */
internal class ChatEventHelperTrackFullProfileEventClosure(
    private val source: String,
    private val helper: ChatEventHelper,
) : () -> Unit {
    override fun invoke() {
        helper.feature.trackEvent(
            NewEvents("FullProfileClicked").addProperty("source", source)
                .also { helper.addCommonProperties(it) }
        )
    }
}
