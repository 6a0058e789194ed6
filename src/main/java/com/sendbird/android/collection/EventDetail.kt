/*
 * Sealed hierarchy listing the kinds of event that can be reported, pairing each kind with the
 * data it carries. Payload-free kinds are singleton objects, while kinds with a payload are data
 * classes that compare by their fields. Because the class is sealed, an exhaustive when over it
 * must handle every subtype, so adding one forces each such when to change.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

sealed class EventDetail {
    object None : EventDetail()
    object OnPinnedMessageUpdated : EventDetail()
    object OnReadStatusUpdated : EventDetail()
    object OnDeliveryStatusUpdated : EventDetail()
    data class OnMentionReceived(val message: BaseMessage) : EventDetail()
    object OnTypingStatusUpdated : EventDetail()
    data class OnUserJoined(val user: User) : EventDetail()
    data class OnUserLeft(val user: User) : EventDetail()
    data class OnMetaDataCreated(val metaDataMap: Map<String, String>) : EventDetail()
    data class OnMetaDataUpdated(val metaDataMap: Map<String, String>) : EventDetail()
    /**
     * Created and updated carry full key-value maps, but deletion carries only the removed keys.
     */
    data class OnMetaDataDeleted(val keys: List<String>) : EventDetail()
    data class OnMetaCountersCreated(val metaCounterMap: Map<String, Int>) : EventDetail()
    data class OnMetaCountersUpdated(val metaCounterMap: Map<String, Int>) : EventDetail()
    data class OnMetaCountersDeleted(val keys: List<String>) : EventDetail()
    object ChannelRefresh : EventDetail()
    object ChannelChangelogs : EventDetail()
    object OnChannelChanged : EventDetail()
    object OnChannelDeleted : EventDetail()
    object OnChannelHidden : EventDetail()
    object OnOperatorUpdated : EventDetail()
    /**
     * The inviter is nullable, so handlers must cope with an invitation that names no inviter.
     */
    data class OnUserReceivedInvitation(val inviter: User?, val invitees: List<User>) : EventDetail()
    object OnChannelMemberCountChanged : EventDetail()
    object OnChannelFrozen : EventDetail()
    object OnChannelUnfrozen : EventDetail()
    /**
     * Mute and ban carry a RestrictedUser, while their reversals carry only a plain User.
     */
    data class OnUserMuted(val restrictedUser: RestrictedUser) : EventDetail()
    data class OnUserUnmuted(val user: User) : EventDetail()
    data class OnUserBanned(val restrictedUser: RestrictedUser) : EventDetail()
    data class OnUserUnbanned(val user: User) : EventDetail()
    data class OnUserDeclinedInvitation(val inviter: User?, val invitee: User) : EventDetail()
}
