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
        if (!SendbirdChat.isInitialized()) {
            SendbirdChat.init(new InitParams("TEST-APP", RuntimeEnvironment.getApplication(), false), null);
        }
        AtomicBoolean connected = new AtomicBoolean();
        SendbirdChat.connect(ownerId, "token-" + ownerId, (user, e) -> connected.set(true));
        ChatHost.idleUntil(connected::get);
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setName(name);
        params.setCustomType(customType);
        params.setPublic(isPublic);
        params.setSuper(isPublic);
        params.setUserIds(memberIds);
        params.setOperatorUserIds(Collections.singletonList(ownerId));
        AtomicReference<GroupChannel> made = new AtomicReference<>();
        GroupChannel.createChannel(params, (channel, e) -> made.set(channel));
        ChatHost.idleUntil(() -> made.get() != null);
        AtomicBoolean closed = new AtomicBoolean();
        SendbirdChat.disconnect(() -> closed.set(true));
        ChatHost.idleUntil(closed::get);
        return made.get();
    }

    /** The user's own push tokens registered on the server. */
    public static List<String> pushTokens() {
        return SendbirdChat.getPushTokens();
    }

    public static void reset() {
        StandInStore.reset();
    }
}
