/*
 * Immutable pairing of a list of chat channels with the channel event that produced it, so one
 * object carries both the affected channels and what happened to them. Both arguments are
 * null-checked at construction.
 */
package com.app.dream11.chat.groups;

import com.app.dream11.chat.interfaces.IChatChannel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelData {
  private final List<IChatChannel> chatChannelList;
  private final ChannelEvent event;

  public ChannelData(List<? extends IChatChannel> chatChannelList, ChannelEvent event) {
    Intrinsics.checkNotNullParameter(chatChannelList, "chatChannelList");
    Intrinsics.checkNotNullParameter(event, "event");
    // The wildcard list is stored as is under a wider element type, without copying.
    this.chatChannelList = (List<IChatChannel>) chatChannelList;
    this.event = event;
  }

  public final List<IChatChannel> getChatChannelList() {
    return this.chatChannelList;
  }

  public final ChannelEvent getEvent() {
    return this.event;
  }
}
