/*
 * Sends five messages to a new channel, then runs CreateMessageChunkSync directly with its own
 * context and channel manager, starting from Long.MAX_VALUE and paging three messages at a time.
 * The run call passes each page's result to the pages list. The test then checks that the cache
 * holds all five messages oldest first, that two pages were fetched and that the channel's message
 * chunk spans the first to the latest cached message with prevSyncDone set. Here idle is a fixed
 * wait of twenty looper passes, about 200 ms, rather than a poll on a condition.
 */
package com.sendbird.android.internal.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StandInStore;
import com.sendbird.android.internal.caching.sync.CreateMessageChunkSync;
import com.sendbird.android.internal.caching.sync.MessageSyncResult;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.InitParams;
import com.sendbird.android.params.UserMessageCreateParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** C13: a back-sync of a channel pages its messages from the chat server into the local cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageSyncTest {

    @Test
    public void backSyncCachesTheChannelsMessagesOldestFirst() {
        StandInStore.INSTANCE.reset();
        Application app = RuntimeEnvironment.getApplication();
        SendbirdChat.init(new InitParams("test-app", app, true), null);
        SendbirdChat.connect("42", "chat-token-42", null);
        idle();

        AtomicReference<GroupChannel> made = new AtomicReference<>();
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setName("Weekend league");
        params.setUserIds(Collections.singletonList("7"));
        GroupChannel.createChannel(params, (channel, e) -> made.set(channel));
        // The created channel is read right after one idle, so creation must finish within those
        // twenty passes.
        idle();
        GroupChannel channel = made.get();
        AtomicInteger sent = new AtomicInteger();
        for (int i = 1; i <= 5; i++) {
            // Each send is followed by its own idle so that it completes before the next one
            // starts, which keeps the messages in the order m1 to m5.
            channel.sendUserMessage(new UserMessageCreateParams("m" + i), (message, e) -> sent.incrementAndGet());
            idle();
        }
        // All five send callbacks have fired, so the server holds five messages before the sync
        // starts.
        assertEquals(5, sent.get());

        SendbirdContext context = new SendbirdContext(app, new com.sendbird.android.internal.network.RequestQueue());
        ChannelManager channelManager = new ChannelManager(context);
        List<MessageSyncResult> pages = new ArrayList<>();
        // From the latest message back, three messages a page, until the first message is reached.
        new CreateMessageChunkSync(context, channelManager, channel, Long.MAX_VALUE,
                new Either.Left<>(-1), new Either.Left<>(1), 3).run(pages::add);

        // Read through the same channelManager that was given to the sync, which wrote these
        // entries.
        List<BaseMessage> cached = channelManager.getChannelCacheManager$sendbird_release().getCachedMessages(channel.getUrl());
        List<String> texts = new ArrayList<>();
        for (BaseMessage m : cached) texts.add(m.getMessage());
        assertEquals(java.util.Arrays.asList("m1", "m2", "m3", "m4", "m5"), texts);
        // Five messages at three a page give one full page of three and one page of two.
        assertEquals(2, pages.size());
        // The channel's synced range now runs from the first message to the latest one.
        MessageChunk chunk = channel.getMessageChunk$dream11();
        // Entries 0 and 4 are the first and the latest message because the cache is oldest first,
        // as asserted above.
        assertEquals(cached.get(0).getCreatedAt(), chunk.getOldestTs());
        assertEquals(cached.get(4).getCreatedAt(), chunk.getLatestTs());
        assertTrue(chunk.getPrevSyncDone());
    }

    /**
     * Always waits the full twenty passes, whether or not the work has finished.
     */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
