package com.app.dream11.chat.sendbird;

import static org.junit.Assert.assertEquals;

import com.app.dream11.chat.ChatTestSupport;
import com.app.dream11.chat.GroupTypingEvent;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.groups.ChannelData;
import com.app.dream11.chat.groups.ChannelEvent;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.sendbird.android.channel.GroupChannel;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** C9: another member's typing shows in the open group, unread messages are counted and marking read clears them. */
@RunWith(RobolectricTestRunner.class)
public class TypingAndReadTest {

    @Test
    public void typingIsShownAndMarkingReadClearsTheUnreadCount() {
        SendbirdChatFeature chat = ChatTestSupport.connectedChat("42", "chat-token-42");
        GroupChannel group = ChatTestSupport.serverGroup("Weekend league", "7");
        TestObserver<IChatChannel> opened = chat.getGroupById(group.getUrl()).test();
        ChatTestSupport.idleUntil(() -> opened.valueCount() > 0);
        IChatChannel channel = opened.values().get(0);
        TestObserver<GroupTypingEvent> typing = chat.subscribeTypingEvent().test();
        TestObserver<ChannelData> list = chat.subscribeChannelEvents().test();

        group.setUserTyping("7", true);
        ChatTestSupport.idleUntil(() -> typing.valueCount() > 0);
        assertEquals(group.getUrl(), typing.values().get(0).getChannelUrl());
        assertEquals("7", typing.values().get(0).getListOfTypingMembers().get(0).getUserId());

        group.receiveMessage("7", "Toss won", "", null);
        group.receiveMessage("7", "Batting first", "", null);
        ChatTestSupport.idle();
        assertEquals(2, channel.getUnreadMessageCount());

        channel.markMessagesAsRead();
        ChatTestSupport.idle();

        assertEquals(0, channel.getUnreadMessageCount());
        ChannelData last = list.values().get(list.valueCount() - 1);
        assertEquals(ChannelEvent.MESSAGES_READ, last.getEvent());
        assertEquals(group.getUrl(), last.getChatChannelList().get(0).getChannelUrl());
    }
}
