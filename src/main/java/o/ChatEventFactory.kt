/*
 * Turns the arguments of an image upload start into one ChatImageUploadInitiated event and passes
 * it to the given feature to track.
 */
package o

import com.app.dream11.model.NewEvents
import common.ChatEventFeature

/** Builds and sends chat events whose properties are plain values. */
object ChatEventFactory {

    fun trackImageUploadInitiated(
        feature: ChatEventFeature, isAdmin: Boolean, channelUrl: String, memberCount: Int, otherUserId: Long,
        channelType: String, source: String,
    ) {
        // Keys are sent exactly as written, mixing camelCase (isAdmin) and snake_case
        // (other_user_id).
        feature.trackEvent(
            NewEvents("ChatImageUploadInitiated").addProperty("isAdmin", isAdmin).addProperty("channelUrl", channelUrl)
                .addProperty("channel_member_count", memberCount).addProperty("other_user_id", otherUserId)
                .addProperty("channel_custom_type", channelType).addProperty("source", source)
        )
    }
}
