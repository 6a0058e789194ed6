package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.chat.chatlist.ChatListFragment;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sendbird.android.ConnectionState;
import com.sendbird.android.SendbirdChat;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import o.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C1: the app's start makes the chat feature for the signed-in user; the chat tab connects them with
 * the chat credentials the backend gives (a stale other user's stored ones are dropped), registers the
 * device's push token on the chat server, and leaving the tab disconnects.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatStartTest {
    private ChatHost host;

    @After
    public void stop() {
        if (host != null) host.stop();
    }

    @Test
    public void theChatTabConnectsTheSignedInUserAndRegistersThePushToken() throws Exception {
        host = ChatHost.start(1001);
        // Chat credentials a previous user of this device left behind.
        PreferenceStore prefs = host.app.getDataProvider().getDevice().getStorage().getPreferences();
        prefs.putString("sb_user_id", "7");
        prefs.putString("sb_user_token", "chat-token-7");
        ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));

        ChatListFragment list = host.openChatList();
        String deviceToken = FirebaseMessaging.getInstance().getToken().getResult();
        // this app's own registration (the chat server's token list may hold one an earlier app sent)
        assertTrue(ChatHost.idleUntil(prefs::isNotificationTokenRegistered));

        assertEquals(Collections.singletonList(deviceToken), ChatServer.pushTokens());
        assertEquals("1001", prefs.getString("sb_user_id", ""));
        assertEquals("chat-token-1001", prefs.getString("sb_user_token", ""));
        assertTrue(ChatHost.idleUntil(() -> list.getPresenter().pageVM.getChatListLiveVM().getChatList().size() == 1));

        host.jsi().triggerFromNative("CHAT_TAB_LOST_FOCUS", new HashMap<String, Serializable>());
        ChatHost.idle();
        assertEquals(ConnectionState.CLOSED, SendbirdChat.getConnectionState());
    }
}
