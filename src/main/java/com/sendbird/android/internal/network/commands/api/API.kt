/*
 * Maps each REST endpoint to its path and turns that path into a full one. A request class picks a
 * constant, prefixes it with publicUrl or url, and fills each %s with String.format, giving one id
 * per slot in order. String.format throws when it gets fewer arguments than there are slots, and
 * it ignores any extra arguments.
 */
package com.sendbird.android.internal.network.commands.api

/**
 * The REST endpoints the requests use. Each path is a format string: every `%s` takes the
 * URL-encoded id named in the constant (user id, channel url, message id ...), in order.
 */
enum class API(private val path: String) {
    /**
     * A single slot, for the channel url: under publicUrl, format(..., "c1") gives
     * /v3/group_channels/c1.
     */
    GROUPCHANNELS_CHANNELURL("group_channels/%s"),
    GROUPCHANNELS_CHANNELURL_MESSAGES("group_channels/%s/messages"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS("group_channels/%s/messages/changelogs"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD("group_channels/%s/messages/mark_as_read"),
    /**
     * Two slots, channel url first and then message id: format(..., "c1", "42") gives
     * /v3/group_channels/c1/messages/42/feedbacks.
     */
    GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS("group_channels/%s/messages/%s/feedbacks"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID("group_channels/%s/messages/%s/feedbacks/%s"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN("group_channels/%s/messages/%s/pin"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM("group_channels/%s/messages/%s/submit_form"),
    GROUPCHANNELS_CHANNELURL_PINNED_MESSAGES("group_channels/%s/pinned_messages"),
    /**
     * The path still takes one %s argument even though the constant name lists no id.
     */
    GROUPCHANNELS_POLLS_CHANGELOG("group_channels/%s/polls/changelogs"),
    OPENCHANNELS_CHANNELURL_MESSAGES("open_channels/%s/messages"),
    OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS("open_channels/%s/messages/changelogs"),
    OPENCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM("open_channels/%s/messages/%s/submit_form"),
    OPENCHANNELS_CHANNELURL_PINNED_MESSAGES("open_channels/%s/pinned_messages"),
    OPENCHANNELS_POLLS_CHANGELOG("open_channels/%s/polls/changelogs"),
    /**
     * Paths with no %s need no format arguments and come out of String.format unchanged.
     */
    NOTIFICATIONS_SETTINGS("notifications/settings"),
    NOTIFICATIONS_TEMPLATES("notifications/templates"),
    NOTIFICATIONS_TEMPLATES_TEMPLATEID("notifications/templates/%s"),
    PUSH_DELIVERY("push/delivery"),
    SDK_UIKIT_CONFIGURATION("uikit/configuration"),
    USERS_USERID_ALLOW_FRIEND_DISCOVERY("users/%s/allow_friend_discovery"),
    USERS_USERID_BLOCK("users/%s/block"),
    USERS_USERID_BLOCK_TARGETID("users/%s/block/%s"),
    USERS_USERID_CHANNELINVITATIONPREFERENCE("users/%s/channel_invitation_preference"),
    USERS_USERID_FRIENDDISCOVERIES("users/%s/friend_discoveries"),
    USERS_USERID_FRIENDDISCOVERIES_DISCOVERYKEY("users/%s/friend_discoveries/%s"),
    USERS_USERID_FRIENDS("users/%s/friends"),
    USERS_USERID_FRIENDS_CHANGELOGS("users/%s/friends/changelogs"),
    USERS_USERID_FRIENDS_USERID("users/%s/friends/%s"),
    USERS_USERID_LOGIN("users/%s/login"),
    USERS_USERID_METADATA("users/%s/metadata"),
    USERS_USERID_METADATA_KEY("users/%s/metadata/%s"),
    USERS_USERID_MYGROUPCHANNELS("users/%s/my_group_channels"),
    USERS_USERID_MYGROUPCHANNELS_CHANGELOGS("users/%s/my_group_channels/changelogs"),
    USERS_USERID_MYGROUPCHANNELS_CHANNELURL_MEMBERS_CHANGELOGS("users/%s/my_group_channels/%s/members/changelogs"),
    USERS_USERID_PUSHPREFERENCE("users/%s/push_preference"),
    USERS_USERID_PUSHPREFERENCE_CHANNELURL("users/%s/push_preference/%s"),
    USERS_USERID_PUSH_TEMPLATE("users/%s/push/template"),
    USERS_USERID_SESSION_KEY("users/%s/session_key"),
    /**
     * The lone semicolon closes the constant list so that the members below can follow.
     */
    ;

    /** The path under the public API root. */
    fun publicUrl(): String = url(false)

    /** The path under the SDK-internal root when [internal], else under the public root. */
    fun url(internal: Boolean): String = (if (internal) "/v3/sdk/" else "/v3/") + path
}
