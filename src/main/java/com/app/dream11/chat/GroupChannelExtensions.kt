package com.app.dream11.chat

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.User

/** Channel kinds by custom type: "GROUP_CHAT" groups and "DM" one-to-one chats. */
fun GroupChannel.isGroupChat(): Boolean = customType == "GROUP_CHAT"

fun GroupChannel.isOneOnOneChat(): Boolean = customType == "DM"

/**
 * A channel of neither kind with at most two members is shown as a one-to-one chat.
 */
fun GroupChannel.isOnOnOneGhostChannel(): Boolean =
    !isGroupChat() && !isOneOnOneChat() && !isSuper && memberCount <= 2

/** Local notifications follow the user's push setting for the channel. */
fun GroupChannel.isPushNotificationsToBeShown(): Boolean =
    myPushTriggerOption != GroupChannel.PushTriggerOption.OFF

/** The user's encrypted profile metadata: the single value kept in the Sendbird user metadata. */
fun User.getUserMetaData(): String = metaData.values.firstOrNull() ?: ""
