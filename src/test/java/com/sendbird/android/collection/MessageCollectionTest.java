/*
 * Creates a group channel with one other user and sends two messages. It then opens a
 * MessageCollection over the channel and initializes it, and the API result must hold both
 * messages in sending order. A third message sent after initialize must reach the collection's
 * handler as a single onMessagesAdded call whose context reports EVENT_MESSAGE_SENT. The handler
 * is set before initialize and before the third send, so neither the load nor the live event is
 * missed. Main-looper pumping works as in the other chat tests.
 */
package com.sendbird.android.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.MessageCollectionHandler;
import com.sendbird.android.handler.MessageCollectionInitHandler;
import com.sendbird.android.internal.StandInStore;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.InitParams;
import com.sendbird.android.params.MessageCollectionCreateParams;
import com.sendbird.android.params.MessageListParams;
import com.sendbird.android.params.UserMessageCreateParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C13: a message collection over a channel of the chat service loads its messages and reports a new one. */
@RunWith(RobolectricTestRunner.class)
public class MessageCollectionTest {

    @Test
    public void loadsTheChannelsMessagesThenReportsAnAddedMessage() {
        StandInStore.reset();
        SendbirdChat.init(new InitParams("test-app", RuntimeEnvironment.getApplication(), false), null);
        SendbirdChat.connect("42", "chat-token-42", null);
        AtomicReference<GroupChannel> made = new AtomicReference<>();
        GroupChannelCreateParams create = new GroupChannelCreateParams();
        create.setName("Weekend league");
        create.setUserIds(Collections.singletonList("7"));
        GroupChannel.createChannel(create, (channel, e) -> made.set(channel));
        // createChannel answers through a callback, and group would be null if it were read before
        // the callback ran.
        idleUntil(() -> made.get() != null);
        GroupChannel group = made.get();
        // Sent without a callback; the idle below lets both sends run, so the messages exist
        // before the collection loads.
        group.sendUserMessage(new UserMessageCreateParams("Toss at 7"), null);
        group.sendUserMessage(new UserMessageCreateParams("Captain is Kohli"), null);
        idle();

        MessageListParams params = new MessageListParams();
        // Ten is more than the two messages sent, so one load returns both of them.
        params.setPreviousResultSize(10);
        MessageCollection collection = SendbirdChat.createMessageCollection(new MessageCollectionCreateParams(group, params));
        List<BaseMessage> added = new ArrayList<>();
        List<MessageContext> contexts = new ArrayList<>();
        // Only onMessagesAdded records anything; it keeps each event's context so that its source
        // can be checked.
        collection.setMessageCollectionHandler(new MessageCollectionHandler() {
            @Override public void onMessagesAdded(MessageContext context, GroupChannel channel, List<BaseMessage> messages) {
                contexts.add(context);
                added.addAll(messages);
            }
            @Override public void onMessagesUpdated(MessageContext context, GroupChannel channel, List<BaseMessage> messages) { }
            @Override public void onMessagesDeleted(MessageContext context, GroupChannel channel, List<BaseMessage> messages) { }
            @Override public void onChannelUpdated(GroupChannelContext context, GroupChannel channel) { }
            @Override public void onChannelDeleted(GroupChannelContext context, String channelUrl) { }
            @Override public void onHugeGapDetected() { }
        });
        AtomicReference<List<? extends BaseMessage>> loaded = new AtomicReference<>();
        AtomicReference<SendbirdException> error = new AtomicReference<>();
        collection.initialize(MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API, new MessageCollectionInitHandler() {
            // The cache result is ignored, and only the API result is checked.
            @Override public void onCacheResult(List<? extends BaseMessage> messages, SendbirdException e) { }
            @Override public void onApiResult(List<? extends BaseMessage> messages, SendbirdException e) {
                error.set(e);
                loaded.set(messages);
            }
        });
        idleUntil(() -> loaded.get() != null || error.get() != null);

        assertNull(error.get());
        // Two messages in sending order, the oldest first.
        assertEquals(2, loaded.get().size());
        assertEquals("Toss at 7", loaded.get().get(0).getMessage());
        assertEquals("Captain is Kohli", loaded.get().get(1).getMessage());

        // Sent after initialize, so it must arrive as a live event and not as part of the first
        // load.
        group.sendUserMessage(new UserMessageCreateParams("Rain delay"), null);
        idleUntil(() -> !added.isEmpty());

        // Exactly one: the two messages already loaded must not be reported again as added.
        assertEquals(1, added.size());
        assertEquals("Rain delay", added.get(0).getMessage());
        assertEquals(CollectionEventSource.EVENT_MESSAGE_SENT, contexts.get(0).getCollectionEventSource());
        collection.dispose();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 300 times at 10 ms, pumping the main looper each pass, and gives up silently so
     * the assertions report the failure.
     */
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
