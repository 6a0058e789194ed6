package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.dream11.DreamApplication;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C1: the chat feature initialises the chat SDK, connects the signed-in user, registers push, then disconnects. */
@RunWith(RobolectricTestRunner.class)
public class SendbirdChatFeatureTest {

    @Test
    public void storedCredentialsConnectTheUserRegisterPushAndDisconnect() {
        FirebaseTokenHelper.setToken("fcm-token-1");
        SendbirdChatFeature chat = ChatTestSupport.chatFeatureFor("42", "chat-token-42");
        TestObserver<ConnectionEvent> connection = chat.subscribeNetworkConnectionEventHandler().test();

        TestObserver<IChatUser> user = chat.connectChat().test();
        ChatTestSupport.idleUntil(() -> user.valueCount() > 0);

        user.assertNoErrors();
        assertEquals("42", user.values().get(0).getUserId());
        assertTrue(chat.isConnected());
        assertTrue(connection.values().contains(ConnectionEvent.CONNECTION_SUCCESS));
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.getDataProvider().getDevice().getStorage().getPreferences().isNotificationTokenRegistered());

        chat.disconnectChat(false);
        ChatTestSupport.idle();
        assertFalse(chat.isConnected());
    }
}
