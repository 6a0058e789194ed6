/*
 * Marks a chat channel as a group channel; it adds no members.
 */
package com.app.dream11.chat.interfaces;

public interface IGroupChatChannel extends IChatChannel {
}
