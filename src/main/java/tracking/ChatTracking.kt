/*
 * Each track function builds a NewEvents named for the event, chains channel for the shared
 * channel keys, and for contest cards also chains contest. It then makes its own addProperty calls
 * and hands the result to ChatEventFeature.trackEvent. Only channel drops null values. The direct
 * addProperty calls take their arguments as given, so nullable inputs reach the event only through
 * channel or an explicit default. The track functions do not call runSafely, the conversions or
 * the timestamp helpers.
 */
package tracking

import com.app.dream11.model.NewEvents
import common.ChatEventFeature
import common.ErrorLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// Helpers of the chat analytics: safe sending, value conversions, and the chat events that are
// sent as plain NewEvents.

/** Runs [block]; a failure is logged and never reaches the caller (analytics must not break chat). */
fun runSafely(block: () -> Unit) {
    // Catches Exception only, so an Error such as OutOfMemoryError still propagates to the caller.
    try {
        block()
    } catch (e: Exception) {
        // The exception is logged and then dropped. Work after the throw inside block does not
        // run, and the caller gets no signal of the failure.
        ErrorLogger.logException(e)
    }
}

/**
 * true gives 1 and false gives 0.
 */
fun booleanToInt(value: Boolean): Int = if (value) 1 else 0

/**
 * Wall-clock milliseconds since the epoch, so the value can jump if the device clock is changed.
 */
fun currentTimestamp(): Long = System.currentTimeMillis()

/** [millis] as an ISO-8601 UTC timestamp, e.g. "2024-03-01T14:30:00Z". */
fun toTimestamp(millis: Long): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

/** Adds the channel properties shared by the chat events; null values are left out. */
private fun NewEvents.channel(
    channelUrl: String?, channelType: String?, memberCount: Int?, isAdmin: Boolean?, otherUserId: Any? = null,
): NewEvents = apply {
    // mapOf keeps insertion order, so keys are added in this order. A null entry is skipped rather
    // than added as null. addProperty's result is ignored because apply returns the receiver. The
    // keys match channelProperties in ChatEvents.kt.
    mapOf(
        "channelUrl" to channelUrl, "channel_custom_type" to channelType, "channel_member_count" to memberCount,
        "isAdmin" to isAdmin, "other_user_id" to otherUserId,
    ).forEach { (key, value) -> if (value != null) addProperty(key, value) }
}

/**
 * Channel type and admin flag are passed to channel as null, so this event never carries
 * channel_custom_type, isAdmin or other_user_id. A null memberCount also drops its key.
 */
fun trackContestInvite(
    feature: ChatEventFeature, contestId: Long, tourId: Int, roundId: Int, screenName: String, channelUrl: String,
    contestCategory: String, type: String, action: String, contestCreationSource: String, inviteCount: Int,
    roundStartTime: String, entryFee: Int, memberCount: Int?,
) {
    // The eleven invite arguments are non-null and are added unconditionally after the channel
    // keys.
    feature.trackEvent(
        NewEvents("ContestInvite").channel(channelUrl, null, memberCount, null)
            .addProperty("contestId", contestId).addProperty("tourId", tourId).addProperty("roundId", roundId)
            .addProperty("screenName", screenName).addProperty("contestCategory", contestCategory)
            .addProperty("type", type).addProperty("action", action)
            .addProperty("contestCreationSource", contestCreationSource).addProperty("inviteCount", inviteCount)
            .addProperty("roundStartTime", roundStartTime).addProperty("entryFee", entryFee)
    )
}

fun trackChatImageUploaded(
    feature: ChatEventFeature, channelUrl: String, hasCaption: Boolean, source: String, channelType: String,
    memberCount: Int, otherUserId: Long, isAdmin: Boolean,
) {
    // Every channel argument is non-null here, so channel adds all five channel keys.
    feature.trackEvent(
        NewEvents("ChatImageUploaded").channel(channelUrl, channelType, memberCount, isAdmin, otherUserId)
            .addProperty("hasCaption", hasCaption).addProperty("source", source)
    )
}

fun trackGroupParticipantLeaveInitiated(
    feature: ChatEventFeature, channelUrl: String?, channelType: String?, isAdmin: Boolean, screen: String,
    memberCount: Int, otherUserId: Long?,
) {
    // channelUrl, channelType and otherUserId may be null and are then omitted. isAdmin and
    // memberCount are always added.
    feature.trackEvent(
        NewEvents("GroupParticipantLeaveInitiated").channel(channelUrl, channelType, memberCount, isAdmin, otherUserId)
            .addProperty("screen", screen)
    )
}

fun trackGroupParticipantLeft(
    feature: ChatEventFeature, channelUrl: String, channelType: String, isAdmin: Boolean, screen: String,
    memberCount: Int, otherUserId: Long?,
) {
    // Same keys as GroupParticipantLeaveInitiated, but url and type are required, so only
    // other_user_id can be missing.
    feature.trackEvent(
        NewEvents("GroupParticipantLeft").channel(channelUrl, channelType, memberCount, isAdmin, otherUserId)
            .addProperty("screen", screen)
    )
}

/** Contest properties shared by the contest card click and join events. */
private fun NewEvents.contest(
    roundId: Int, tourId: Int, prizeAmount: Double, contestId: String, entryFee: Double, contestType: String,
    contestCategory: String, collectionId: String, contestPage: String, contestSize: Int, currentSize: Long,
    isGuaranteedPlus: Boolean, inviteCode: String, isConfirmed: Boolean, isMultiEntry: Boolean, bundleRank: Int,
    joinedTeamCount: Int, createdTeamCount: Int,
): NewEvents = addProperty("roundId", roundId).addProperty("tourId", tourId).addProperty("prizeAmount", prizeAmount)
    .addProperty("contestId", contestId).addProperty("entryFee", entryFee).addProperty("contestType", contestType)
    .addProperty("contestCategory", contestCategory).addProperty("collectionId", collectionId)
    .addProperty("contestPage", contestPage).addProperty("contestSize", contestSize)
    .addProperty("currentSize", currentSize).addProperty("isGuaranteedPlus", isGuaranteedPlus)
    .addProperty("inviteCode", inviteCode).addProperty("isConfirmed", isConfirmed)
    .addProperty("isMultiEntry", isMultiEntry).addProperty("bundleRank", bundleRank)
    .addProperty("joinedTeamCount", joinedTeamCount).addProperty("createdTeamCount", createdTeamCount)

/**
 * isAdmin and otherUserId are the nullable channel inputs, and either can drop out of the event.
 */
fun trackContestCardClicked(
    feature: ChatEventFeature, roundId: Int, tourId: Int, prizeAmount: Double, contestId: String, error: String,
    channelUrl: String, otherUserId: Long?, isAdmin: Boolean?, memberCount: Int, channelType: String, entryFee: Double,
    contestType: String, contestCategory: String, collectionId: String, contestPage: String, contestSize: Int,
    currentSize: Long, isGuaranteedPlus: Boolean, inviteCode: String, isConfirmed: Boolean, isMultiEntry: Boolean,
    bundleRank: Int, joinedTeamCount: Int, createdTeamCount: Int,
) {
    // Chain order: channel keys, then the eighteen contest keys, then "error".
    feature.trackEvent(
        NewEvents("ContestCardClicked").channel(channelUrl, channelType, memberCount, isAdmin, otherUserId)
            .contest(
                roundId, tourId, prizeAmount, contestId, entryFee, contestType, contestCategory, collectionId,
                contestPage, contestSize, currentSize, isGuaranteedPlus, inviteCode, isConfirmed, isMultiEntry,
                bundleRank, joinedTeamCount, createdTeamCount
            ).addProperty("error", error)
    )
}

/**
 * Sent under the name "LeagueJoinClicked". Unlike the card click it takes no other user id, so
 * other_user_id never appears.
 */
fun trackContestJoinClicked(
    feature: ChatEventFeature, roundId: Int, tourId: Int, prizeAmount: Double, contestId: String, channelUrl: String,
    isAdmin: Boolean?, memberCount: Int, channelType: String, entryFee: Double, contestType: String,
    contestCategory: String, collectionId: String, contestPage: String, contestSize: Int, currentSize: Long,
    isGuaranteedPlus: Boolean, inviteCode: String, isConfirmed: Boolean, isMultiEntry: Boolean, bundleRank: Int,
    joinedTeamCount: Int, createdTeamCount: Int, onboardingFlag: Boolean, leagueJoinSource: String, joinFlow: String,
) {
    // After the shared contest keys, it adds the three join-specific keys: onboardingFlag,
    // leagueJoinSource and joinFlow.
    feature.trackEvent(
        NewEvents("LeagueJoinClicked").channel(channelUrl, channelType, memberCount, isAdmin)
            .contest(
                roundId, tourId, prizeAmount, contestId, entryFee, contestType, contestCategory, collectionId,
                contestPage, contestSize, currentSize, isGuaranteedPlus, inviteCode, isConfirmed, isMultiEntry,
                bundleRank, joinedTeamCount, createdTeamCount
            ).addProperty("onboardingFlag", onboardingFlag).addProperty("leagueJoinSource", leagueJoinSource)
            .addProperty("joinFlow", joinFlow)
    )
}

fun trackSelectedMediaType(
    feature: ChatEventFeature, mediaType: String, channelUrl: String, channelType: String, memberCount: Int,
    otherUserId: Long?, isAdmin: Boolean,
) {
    // The media type goes under "media_type", the same key MessageSentEvent uses.
    feature.trackEvent(
        NewEvents("MediaTypeSelected").channel(channelUrl, channelType, memberCount, isAdmin, otherUserId)
            .addProperty("media_type", mediaType)
    )
}

fun trackGroupShare(
    feature: ChatEventFeature, channelName: String?, isAdmin: Boolean, source: String, channelType: String,
    memberCount: Int, channelUrl: String,
) {
    // A null channelName is sent as an empty string, so "channelName" is present even when no name
    // is known.
    feature.trackEvent(
        NewEvents("GroupShared").channel(channelUrl, channelType, memberCount, isAdmin)
            .addProperty("channelName", channelName ?: "").addProperty("source", source)
    )
}

fun trackUserRemoved(
    feature: ChatEventFeature, screen: String, userId: Long, channelUrl: String, memberCount: Int, channelType: String,
    isAdmin: Boolean,
) {
    // The removed user goes under "otherUserId" via addProperty, not under channel's
    // "other_user_id", because channel is called without it.
    feature.trackEvent(
        NewEvents("GroupParticipantRemoved").channel(channelUrl, channelType, memberCount, isAdmin)
            .addProperty("otherUserId", userId).addProperty("screen", screen)
    )
}

fun trackUserRemoveInitiated(
    feature: ChatEventFeature, screen: String, userId: Long, channelUrl: String, memberCount: Int, channelType: String,
    isAdmin: Boolean,
) {
    // Same keys as GroupParticipantRemoved; only the event name differs.
    feature.trackEvent(
        NewEvents("GroupParticipantRemoveInitiated").channel(channelUrl, channelType, memberCount, isAdmin)
            .addProperty("otherUserId", userId).addProperty("screen", screen)
    )
}

fun trackMessageRequestInteracted(feature: ChatEventFeature, selectedValue: String, groupId: String) {
    // No channel call: the group id goes under "channelUrl", and no other channel keys are added.
    feature.trackEvent(
        NewEvents("MessageRequestInteracted").addProperty("selectedValue", selectedValue).addProperty("channelUrl", groupId)
    )
}

fun trackConfirmationPopUp(
    feature: ChatEventFeature, selectedValue: String, source: String, groupId: String, confirmationType: String,
) {
    // Also skips channel, so "channelUrl" is the only channel key, taken from groupId.
    feature.trackEvent(
        NewEvents("ConfirmationPopUpClicked").addProperty("selectedValue", selectedValue).addProperty("source", source)
            .addProperty("channelUrl", groupId).addProperty("confirmationType", confirmationType)
    )
}

/**
 * otherUserId is a String here and is passed through channel's Any? parameter. Url, member count,
 * type and other user are dropped when null, while isAdmin is always added.
 */
fun trackUserConnectionStatusChanged(
    feature: ChatEventFeature, action: String, otherUserId: String?, channelUrl: String?, memberCount: Int?,
    channelType: String?, isAdmin: Boolean, followerCount: Int, connectionStatus: String, userType: String,
) {
    feature.trackEvent(
        NewEvents("UserConnectionStatusChanged").channel(channelUrl, channelType, memberCount, isAdmin, otherUserId)
            .addProperty("action", action).addProperty("followerCount", followerCount)
            .addProperty("connectionStatus", connectionStatus).addProperty("userType", userType)
    )
}
