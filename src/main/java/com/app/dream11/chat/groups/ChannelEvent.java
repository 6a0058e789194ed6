/*
 * Kinds of channel change delivered alongside channel lists, including error and moderation
 * states.
 */
package com.app.dream11.chat.groups;

public enum ChannelEvent {
    ERROR,
    INSERT,
    UPDATE,
    REMOVE,
    ON_NEW_MESSAGE,
    MESSAGES_READ,
    FREEZE, UNFREEZE, MUTE, ONE_ON_ONE_CHANNEL_CHANGED
}
