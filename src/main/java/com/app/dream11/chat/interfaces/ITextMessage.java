/*
 * Marks a chat message as text; it adds no members.
 */
package com.app.dream11.chat.interfaces;

public interface ITextMessage extends IMessage {
}
