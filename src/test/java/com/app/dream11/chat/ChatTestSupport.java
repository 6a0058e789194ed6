package com.app.dream11.chat;


import android.content.Context;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StandInStore;
import com.sendbird.android.params.GroupChannelCreateParams;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import o.AppService;
import o.Device;
import o.ServiceProvider;
import o.SessionState;

import org.robolectric.RuntimeEnvironment;

/** Makes the chat feature over the core services the main process brought up. */
public final class ChatTestSupport {
    private ChatTestSupport() {
    }

    /** The chat feature of a signed-in user whose chat credentials are stored, as after a first login. */
    public static SendbirdChatFeature chatFeatureFor(String userId, String chatToken) {
        StandInStore.INSTANCE.reset();
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // Remote config as the server sends it: chat enabled, the chat app id.
        app.getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("can_sendbird_SDKInitialised", true)
                .putString("sendbird_app_id", "test-app").commit();
        SessionState.setUserId(userId);
        app.getDataProvider().getDevice().getStorage().getPreferences().putString("sb_user_id", userId);
        app.getDataProvider().getDevice().getStorage().getPreferences().putString("sb_user_token", chatToken);
        ServiceFactory services = ServiceFactory.getInstance();
        SendbirdChatFeature feature = new SendbirdChatFeature(app.getDataProvider(),
                new ServiceProvider(services.getServiceAccessor(), (Device) services.getDevice()));
        idle();
        return feature;
    }

    /** The chat feature with the user connected (push token known), as after the app's chat start. */
    public static SendbirdChatFeature connectedChat(String userId, String chatToken) {
        FirebaseTokenHelper.setToken("fcm-token-1");
        SendbirdChatFeature chat = chatFeatureFor(userId, chatToken);
        io.reactivex.observers.TestObserver<?> connect = chat.connectChat().test();
        idleUntil(() -> connect.valueCount() > 0);
        connect.assertNoErrors();
        return chat;
    }

    /** A channel on the chat server that the current user is in, with another member. */
    public static GroupChannel serverGroup(String name, String otherUserId) {
        AtomicReference<GroupChannel> made = new AtomicReference<>();
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setName(name);
        params.setCustomType("GROUP_CHAT");
        params.setSuper(true);
        params.setUserIds(java.util.Collections.singletonList(otherUserId));
        GroupChannel.createChannel(params, (channel, e) -> made.set(channel));
        idleUntil(() -> made.get() != null);
        return made.get();
    }

    public static void idle() {
        ChatHost.idle();
    }

    public static void idleUntil(BooleanSupplier done) {
        ChatHost.idleUntil(done);
    }
}
