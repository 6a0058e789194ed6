/*
 * Names the chat events; the only one defined is a message fill.
 */
package com.app.dream11.chat.helpers;

public enum ChatEvent {
    MESSAGE_FILL
}
