package com.app.dream11.chat.helpers

import com.app.dream11.model.NewEvents

/** Function object that sends CommunityGuidelinesOpened with the current channel's common properties. */
internal class ChatEventHelperTrackCommunityGuidelinesOpenedEventClosure(
    private val source: String,
    private val helper: ChatEventHelper,
) : () -> Unit {
    override fun invoke() {
        helper.feature.trackEvent(
            NewEvents("CommunityGuidelinesOpened").addProperty("source", source)
                .also { helper.addCommonProperties(it) }
        )
    }
}
