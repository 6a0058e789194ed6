package com.app.dream11.chat.sendbird;

import static org.junit.Assert.assertEquals;

import com.app.dream11.chat.ChatTestSupport;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.groups.ChannelData;
import com.app.dream11.chat.groups.ChannelEvent;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.sendbird.android.channel.GroupChannel;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C6: a text typed in a group chat is sent through the channel and the chat list is told of it. */
@RunWith(RobolectricTestRunner.class)
public class SendTextMessageTest {

    @Test
    public void textIsPendingThenSentAndTheChatListMovesTheGroup() {
        SendbirdChatFeature chat = ChatTestSupport.connectedChat("42", "chat-token-42");
        GroupChannel group = ChatTestSupport.serverGroup("Weekend league", "7");
        TestObserver<IChatChannel> opened = chat.getGroupById(group.getUrl()).test();
        ChatTestSupport.idleUntil(() -> opened.valueCount() > 0);
        IChatChannel channel = opened.values().get(0);
        TestObserver<ChannelData> list = chat.subscribeChannelEvents().test();

        TestObserver<ChatChannelMessageEvent> sent = channel.sendTextMessage("Captain is Kohli", null, "", null).test();
        ChatTestSupport.idleUntil(() -> sent.isTerminated());

        sent.assertNoErrors();
        assertEquals(2, sent.valueCount());
        assertEquals(MessageEvent.PENDING, sent.values().get(0).getEvent());
        ChatChannelMessageEvent done = sent.values().get(1);
        assertEquals(MessageEvent.MESSAGE_SENT, done.getEvent());
        assertEquals("Captain is Kohli", done.getMessage().getMessage());
        assertEquals("42", done.getMessage().getSenderId());
        assertEquals(ChannelEvent.ON_NEW_MESSAGE, list.values().get(0).getEvent());
        assertEquals(group.getUrl(), list.values().get(0).getChatChannelList().get(0).getChannelUrl());
    }
}
