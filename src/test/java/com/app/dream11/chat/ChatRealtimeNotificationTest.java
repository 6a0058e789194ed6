/*
 * Tests chat notifications with the app started as user 1001 through ChatHost, channels created
 * with ChatServer.channel, and messages delivered through receiveMessage. A group window is shown
 * and reported in focus through the JSI module's CHAT_WINDOW_IN_FOCUS trigger. Messages in other
 * channels are then checked on the shadow NotificationManager, where each notification is looked
 * up by the hash of its channel's URL. The messages helper reads back the MessagingStyle lines of
 * a notification. It returns an empty list for an absent notification, so it can be polled before
 * anything is posted.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.core.app.NotificationCompat;

import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StandInStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * C2: while a group window keeps chat connected, a message in another group raises a chat
 * notification (the chat JS reports in focus raises none); dismissing it goes through the declared
 * delete receiver, so the next message starts a fresh one; a chat push handed to the app's messaging
 * service joins its chat's notification.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRealtimeNotificationTest {
    /**
     * Set by each test; it stays null if ChatHost.start throws, which the null check in stop
     * covers.
     */
    private ChatHost host;

    @After
    public void stop() {
        if (host != null) host.stop();
    }

    @Test
    public void messagesElsewhereAreNotifiedAndADismissalStartsAfresh() throws Exception {
        // ChatHost.start runs its own backend, stores user 1001's id and token, turns chat on in
        // the config preferences and builds the home activity.
        host = ChatHost.start(1001);
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001"));
        GroupChannel office = ChatServer.channel("Office XI", "GROUP_CHAT", false, "8", Arrays.asList("1001"));
        // Registers the sender's name, which the notification lines use as a prefix, as in "Rohit:
        // Lunch?".
        StandInStore.putUser("8", "Rohit", "", Collections.<String, String>emptyMap());
        // Sent before the window opens, so finding this message in the list shows the window
        // loaded the channel's history.
        league.receiveMessage("7", "Toss at 7", "", null);
        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(league.getUrl(), "chat_list"));
        host.show(window);
        // A list shows rows only once it is laid out; allTexts lays out the root at 1080 by 4000
        // before reading row texts, and idleUntil allows up to 1500 rounds.
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Toss at 7")));
        NotificationManager manager = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test finds each chat's notification by using its channel URL's hashCode as the
        // notification id.
        int officeId = office.getUrl().hashCode();
        // JS reports the window in focus: the open chat's own messages are not notified.
        HashMap<String, Serializable> focus = new HashMap<>();
        focus.put("groupId", league.getUrl());
        host.jsi().triggerFromNative("CHAT_WINDOW_IN_FOCUS", focus);
        // Sent after the focus report, so it must reach the window's list but raise no
        // notification.
        league.receiveMessage("7", "Rain delay", "", null);

        office.receiveMessage("8", "Lunch?", "", null);
        office.receiveMessage("8", "At 1", "", null);
        // Waits for both office messages to be merged into one notification instead of being
        // posted as two.
        assertTrue(ChatHost.idleUntil(() -> messages(shadowOf(manager).getNotification(officeId)).size() == 2));
        assertEquals(Arrays.asList("Rohit: Lunch?", "Rohit: At 1"), messages(shadowOf(manager).getNotification(officeId)));
        // The focused chat's message still reaches its window.
        assertTrue(ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Rain delay"));
        assertNull(shadowOf(manager).getNotification(league.getUrl().hashCode()));

        Notification shown = shadowOf(manager).getNotification(officeId);
        // Reads the intent behind the delete PendingIntent, then checks that the manifest declares
        // NotificationDeleteReceiver for it.
        Intent delete = shadowOf(shown.deleteIntent).getSavedIntent();
        List<ResolveInfo> receivers = host.app.getPackageManager().queryBroadcastReceivers(delete, 0);
        assertEquals(NotificationDeleteReceiver.class.getName(), receivers.get(0).activityInfo.name);
        // Fires the dismissal as the system would on a swipe; the idle that follows runs the
        // receiver before the next message arrives.
        shown.deleteIntent.send();
        ChatHost.idle();
        office.receiveMessage("8", "Still on?", "", null);
        assertTrue(ChatHost.idleUntil(() -> messages(shadowOf(manager).getNotification(officeId)).contains("Rohit: Still on?")));
        // After the dismissal the notification holds only the new message, not the two earlier
        // ones.
        assertEquals(Collections.singletonList("Rohit: Still on?"), messages(shadowOf(manager).getNotification(officeId)));

        // The app's messaging service is declared for Firebase's messages: a chat push (its sender without a
        // picture; a sender's picture goes through the app cipher, whose key is hidden) joins the chat's notification.
        ResolveInfo service = host.app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setClassName(host.app, ChatMessagingService.class.getName()), 0);
        assertNotNull(service);
        // The push payload holds the channel's URL, name and type, a sender with an empty
        // profile_url, the text and a message id; it is passed under CHAT_PAYLOAD_KEY in the
        // message data.
        String push = "{\"channel\":{\"channel_url\":\"" + office.getUrl() + "\",\"name\":\"Office XI\",\"custom_type\":\"GROUP_CHAT\"},"
                + "\"sender\":{\"id\":\"8\",\"name\":\"Rohit\",\"profile_url\":\"\"},\"message\":\"Nets at 5\",\"message_id\":71,\"custom_type\":\"\"}";
        Robolectric.buildService(ChatMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage("chat", Collections.singletonMap(ChatMessagingService.CHAT_PAYLOAD_KEY, push)));
        // The push's message is added to the same office notification, found by the same channel
        // URL hash.
        assertTrue(ChatHost.idleUntil(() -> messages(shadowOf(manager).getNotification(officeId)).contains("Rohit: Nets at 5")));
    }

    @Test
    public void anEarlierNotificationsDismissalStillStartsAfresh() throws Exception {
        host = ChatHost.start(1001);
        GroupChannel office = ChatServer.channel("Office XI", "GROUP_CHAT", false, "8", Arrays.asList("1001"));
        GroupChannel nets = ChatServer.channel("Nets", "GROUP_CHAT", false, "9", Arrays.asList("1001"));
        NotificationManager manager = openLeagueWindow();
        int officeId = office.getUrl().hashCode();
        office.receiveMessage("8", "Lunch?", "", null);
        assertTrue(ChatHost.idleUntil(() -> shadowOf(manager).getNotification(officeId) != null));
        // The first office notification is kept so its delete intent can be fired after the nets
        // notification is posted.
        Notification first = shadowOf(manager).getNotification(officeId);
        nets.receiveMessage("9", "Nets at 5", "", null);
        assertTrue(ChatHost.idleUntil(() -> shadowOf(manager).getNotification(nets.getUrl().hashCode()) != null));
        // The office notification is swiped away after the later ones were posted.
        first.deleteIntent.send();
        ChatHost.idle();
        office.receiveMessage("8", "At 1", "", null);
        assertTrue(ChatHost.idleUntil(() -> messages(shadowOf(manager).getNotification(officeId)).contains("Rohit: At 1")));
        // The reset still applies even though another notification was posted after the dismissed
        // one.
        assertEquals(Collections.singletonList("Rohit: At 1"), messages(shadowOf(manager).getNotification(officeId)));
    }

    @Test
    public void openingAChatClearsItsOwnNotificationOnly() throws Exception {
        host = ChatHost.start(1001);
        GroupChannel office = ChatServer.channel("Office XI", "GROUP_CHAT", false, "8", Arrays.asList("1001"));
        GroupChannel nets = ChatServer.channel("Nets", "GROUP_CHAT", false, "9", Arrays.asList("1001"));
        NotificationManager manager = openLeagueWindow();
        office.receiveMessage("8", "Lunch?", "", null);
        nets.receiveMessage("9", "Nets at 5", "", null);
        assertTrue(ChatHost.idleUntil(() -> shadowOf(manager).getNotification(office.getUrl().hashCode()) != null
                && shadowOf(manager).getNotification(nets.getUrl().hashCode()) != null));
        // Opening the office window clears its notification; show commits and idles, so the check
        // needs no polling.
        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(office.getUrl(), "chat_list"));
        host.show(window);
        assertNull(shadowOf(manager).getNotification(office.getUrl().hashCode()));
        // The nets notification stays, so only the opened chat's notification is cleared.
        assertNotNull(shadowOf(manager).getNotification(nets.getUrl().hashCode()));
    }

    /** A group window in focus keeps chat connected; Rohit and Arjun write in other groups. */
    private NotificationManager openLeagueWindow() throws Exception {
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001"));
        StandInStore.putUser("8", "Rohit", "", Collections.<String, String>emptyMap());
        StandInStore.putUser("9", "Arjun", "", Collections.<String, String>emptyMap());
        league.receiveMessage("7", "Toss at 7", "", null);
        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(league.getUrl(), "chat_list"));
        host.show(window);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Toss at 7")));
        HashMap<String, Serializable> focus = new HashMap<>();
        focus.put("groupId", league.getUrl());
        host.jsi().triggerFromNative("CHAT_WINDOW_IN_FOCUS", focus);
        return (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Returns the texts of the notification's MessagingStyle messages in order, or an empty list
     * when the notification is absent or has no messaging style.
     */
    private static List<String> messages(Notification notification) {
        List<String> texts = new ArrayList<>();
        if (notification == null) return texts;
        NotificationCompat.MessagingStyle style =
                NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification);
        if (style == null) return texts;
        for (NotificationCompat.MessagingStyle.Message message : style.getMessages()) texts.add(String.valueOf(message.getText()));
        return texts;
    }
}
