/*
 * Marks chat messages that the client does not support; it adds no members.
 */
package com.app.dream11.chat.interfaces;

public interface IUnsupportedMessages extends IMessage {
}
