/*
 * Starts the chat client with local caching on, connects, creates a channel and sends three
 * messages. It then only creates a MessageCollection, without calling initialize, and waits for
 * the channel's messages to appear in the client's channel cache and for the channel to gain a
 * message chunk. The cache is read from the running SendbirdChat instance, so the test sees what
 * the back-sync wrote. The collection is disposed and the client disconnected at the end.
 */
package com.sendbird.android.internal.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.collection.MessageCollection;
import com.sendbird.android.internal.StandInStore;
import com.sendbird.android.internal.caching.ChannelCacheManager;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.InitParams;
import com.sendbird.android.params.MessageCollectionCreateParams;
import com.sendbird.android.params.MessageListParams;
import com.sendbird.android.params.UserMessageCreateParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** C13: with local caching on, a new collection back-syncs its channel through the sync manager started at connect. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageSyncJoinTest {

    @Test
    public void collectionBackSyncsItsChannelThroughTheStartedSyncManager() {
        StandInStore.INSTANCE.reset();
        // The init form o.SendbirdInitializer uses, with the local-caching flag on.
        SendbirdChat.init(new InitParams("test-app", RuntimeEnvironment.getApplication(), true, null, false, null, null, 120, null), null);
        SendbirdChat.connect("42", "chat-token-42", null);
        AtomicReference<GroupChannel> made = new AtomicReference<>();
        GroupChannelCreateParams create = new GroupChannelCreateParams();
        create.setName("Weekend league");
        create.setUserIds(Collections.singletonList("7"));
        GroupChannel.createChannel(create, (channel, e) -> made.set(channel));
        // Waits for the created channel, since everything below uses it.
        idleUntil(() -> made.get() != null);
        GroupChannel group = made.get();
        for (String text : Arrays.asList("m1", "m2", "m3")) {
            group.sendUserMessage(new UserMessageCreateParams(text), null);
        }
        // Lets the three sends run before the collection exists, so the back-sync has messages to
        // fetch.
        idle();

        // Reached through the main instance's channel manager, the same one connect set up, so
        // messages the sync caches appear here.
        ChannelCacheManager cache = SendbirdChat.INSTANCE.getSendbirdChatMain$dream11().getChannelManager().getChannelCacheManager$sendbird_release();
        MessageCollection collection = SendbirdChat.createMessageCollection(new MessageCollectionCreateParams(group, new MessageListParams()));
        // Both conditions are awaited because the cached messages and the channel's chunk may be
        // set in separate steps.
        idleUntil(() -> cache.getCachedMessages(group.getUrl()).size() == 3 && group.getMessageChunk$dream11() != null);

        List<String> texts = new ArrayList<>();
        for (BaseMessage m : cache.getCachedMessages(group.getUrl())) texts.add(m.getMessage());
        // The cache keeps the messages in sending order.
        assertEquals(Arrays.asList("m1", "m2", "m3"), texts);
        assertNotNull(group.getMessageChunk$dream11());
        collection.dispose();
        // Closes the connection opened at the start of the test.
        SendbirdChat.disconnect(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }
}
