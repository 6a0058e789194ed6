package com.app.dream11.chat.sendbird;

/**
 * Stage of a message being sent: the local copy is PENDING, then the server answers with
 * MESSAGE_SENT or ERROR.
 */
public enum MessageEvent {
    PENDING,
    MESSAGE_SENT,
    ERROR
}
