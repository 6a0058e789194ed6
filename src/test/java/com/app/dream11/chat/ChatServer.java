/*
 * Seeds the chat server with channels and message requests made by other users, each acting
 * through their own connection. Each builder connects as the acting user, makes one server call,
 * waits through ChatHost.idleUntil until its callback fires, then disconnects. No connection is
 * left open when a builder returns, so the app's own user must connect afterwards.
 */
package com.app.dream11.chat;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StandInStore;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.InitParams;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;

/** What other users put on the chat server before the app's user looks (each as their own client). */
public final class ChatServer {
    private ChatServer() {
    }

    /** A channel [ownerId] made (its operator) with [memberIds] in it. */
    public static GroupChannel channel(String name, String customType, boolean isPublic, String ownerId, List<String> memberIds) {
        connectAs(ownerId);
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setName(name);
        params.setCustomType(customType);
        params.setPublic(isPublic);
        // Public channels are also made super channels; private ones are not.
        params.setSuper(isPublic);
        params.setUserIds(memberIds);
        params.setOperatorUserIds(Collections.singletonList(ownerId));
        AtomicReference<GroupChannel> made = new AtomicReference<>();
        // Only the callback fills made, so the wait below lasts until a channel arrives.
        GroupChannel.createChannel(params, (channel, e) -> made.set(channel));
        ChatHost.idleUntil(() -> made.get() != null);
        // Disconnecting as the owner lets the next connectAs act as a different user.
        disconnect();
        return made.get();
    }

    /** A message request: [fromId] starts a DM with [text] and invites [toId]. */
    public static GroupChannel dmRequest(String fromId, String toId, String text) {
        // With no members, the sender is the only one in the DM until the invite below.
        GroupChannel dm = channel("", "DM", false, fromId, Collections.<String>emptyList());
        connectAs(fromId);
        AtomicBoolean invited = new AtomicBoolean();
        dm.invite(Collections.singletonList(toId), e -> invited.set(true));
        ChatHost.idleUntil(invited::get);
        disconnect();
        // The text is added with fromId as its sender after the invite, once the connection is
        // closed.
        dm.receiveMessage(fromId, text, "", null);
        return dm;
    }

    private static void connectAs(String userId) {
        if (!SendbirdChat.isInitialized()) {
            // Initialization runs once; later calls reuse it.
            SendbirdChat.init(new InitParams("TEST-APP", RuntimeEnvironment.getApplication(), false), null);
        }
        AtomicBoolean connected = new AtomicBoolean();
        // Each user's token is derived from their id, such as "token-7"; the flag is set whether
        // or not the connect reports an error.
        SendbirdChat.connect(userId, "token-" + userId, (user, e) -> connected.set(true));
        ChatHost.idleUntil(connected::get);
    }

    private static void disconnect() {
        AtomicBoolean closed = new AtomicBoolean();
        SendbirdChat.disconnect(() -> closed.set(true));
        ChatHost.idleUntil(closed::get);
    }

    /** The user's own push tokens registered on the server. */
    public static List<String> pushTokens() {
        return SendbirdChat.getPushTokens();
    }

    public static void reset() {
        StandInStore.reset();
    }
}
