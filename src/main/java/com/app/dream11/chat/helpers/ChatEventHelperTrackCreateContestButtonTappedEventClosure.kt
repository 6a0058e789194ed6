/*
 * Tracks CreateContestButtonTapped with its source and the mute flag, where a null isGroupMuted is
 * reported as false; the common properties come from the helper when invoke runs.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.NewEvents

/** Function object that sends CreateContestButtonTapped with the current channel's common properties. */
internal class ChatEventHelperTrackCreateContestButtonTappedEventClosure(
    private val source: String,
    private val helper: ChatEventHelper,
    private val isGroupMuted: Boolean?,
) : () -> Unit {
    override fun invoke() {
        helper.feature.trackEvent(
            NewEvents("CreateContestButtonTapped").addProperty("source", source)
                .addProperty("isGroupMuted", isGroupMuted ?: false)
                .also { helper.addCommonProperties(it) }
        )
    }
}
