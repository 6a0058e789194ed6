/*
 * Sends a ProfilePictureClicked event when invoked, carrying the source, the viewed user id and
 * the current wall-clock time in milliseconds.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import o.Clock

internal class ChatEventHelperTrackProfilePictureClickedEventClosure(
    private val source: String,
    private val userId: Int,
    private val helper: ChatEventHelper,
) : () -> Unit {
    override fun invoke() {
        NewEvents(
            "ProfilePictureClicked",
            EventCategory.`$UNKNOWN`
        ).addProperty("source", source)
            .addProperty("useridviewed", userId)
            .addProperty("timestamp", Clock.wallClockMillis())
            .also { helper.addCommonProperties(it) }.also {
                // The helper adds its common properties before the event is passed to the
                // feature's tracker.
                helper.feature.trackEvent(it)
            }
    }
}
