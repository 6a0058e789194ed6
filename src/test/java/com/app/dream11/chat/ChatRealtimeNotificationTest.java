package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.app.dream11.chat.groups.ChannelData;
import com.app.dream11.chat.groups.ChannelEvent;
import com.sendbird.android.channel.GroupChannel;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** C2: a message from another member reaches the app's subscribers and raises a local chat notification. */
@RunWith(RobolectricTestRunner.class)
public class ChatRealtimeNotificationTest {

    @Test
    public void incomingMessageIsFannedOutAndShownInTheTray() {
        SendbirdChatFeature chat = ChatTestSupport.connectedChat("42", "chat-token-42");
        GroupChannel group = ChatTestSupport.serverGroup("Weekend league", "7");
        TestObserver<GroupMessageEvent> messages = chat.subscribeMessageEvents().test();
        TestObserver<ChannelData> channels = chat.subscribeChannelEvents().test();

        group.receiveMessage("7", "See you at the toss", "", null);
        ChatTestSupport.idleUntil(() -> messages.valueCount() > 0);

        GroupMessageEvent event = messages.values().get(0);
        assertEquals(group.getUrl(), event.getChannelUrl());
        assertEquals("See you at the toss", event.getNewMessage().getMessage());
        assertEquals(ChannelEvent.ON_NEW_MESSAGE, channels.values().get(0).getEvent());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        ChatTestSupport.idleUntil(() -> shadowOf(manager).getNotification(group.getUrl().hashCode()) != null);
        Notification shown = shadowOf(manager).getNotification(group.getUrl().hashCode());
        assertNotNull(shown);
        CharSequence text = shown.extras.getCharSequence(Notification.EXTRA_TEXT);
        assertTrue(String.valueOf(text), String.valueOf(text).contains("See you at the toss"));
    }
}
