/*
 * Builds a feed channel from a JSON server reply, registers it with StandInStore, fetches it back
 * through FeedChannel.getChannel and checks the fields parsed from the JSON. It then calls
 * markAsRead and checks that the unread count is cleared, that the last-read time is set and that
 * a registered FeedChannelHandler is told of the change. Results arrive through callbacks run on
 * the main looper, so each call is followed by idle or idleUntil, which pump that looper until the
 * atomic holders are filled.
 */
package com.sendbird.android.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.FeedChannelHandler;
import com.sendbird.android.internal.StandInStore;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.message.InMemoryMessageManager;
import com.sendbird.android.internal.network.RequestQueue;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.InitParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C13: a feed (notification) channel of the chat service is found by url, then marked read through the mark-as-read request. */
@RunWith(RobolectricTestRunner.class)
public class FeedChannelTest {

    @Test
    public void getsTheFeedChannelThenMarksItRead() {
        StandInStore.reset();
        SendbirdChat.init(new InitParams("test-app", RuntimeEnvironment.getApplication(), false), null);
        SendbirdChat.connect("42", "chat-token-42", null);
        // Runs the tasks that init and connect queued on the main looper before the channel is
        // built.
        idle();

        // The channel as the server's reply describes it: the user's unread notifications and the categories.
        JsonObject json = JsonParser.parseString("{\"channel_url\":\"feed_42\",\"name\":\"Updates\","
                + "\"members\":[{\"user_id\":\"42\",\"nickname\":\"Virat\",\"state\":\"joined\"}],"
                + "\"unread_message_count\":3,\"is_category_filter_enabled\":true,"
                + "\"categories\":[{\"id\":7,\"name\":\"Offers\"},{\"id\":1,\"name\":\"All\",\"is_default\":true}]}").getAsJsonObject();
        SendbirdContext context = new SendbirdContext(RuntimeEnvironment.getApplication(), new RequestQueue());
        FeedChannel feed = new FeedChannel(context, new ChannelManager(context), new InMemoryMessageManager(), json);
        // Putting the channel in the store is what lets getChannel find it by the url "feed_42";
        // assertSame below checks that this same instance comes back.
        StandInStore.putFeedChannel(feed);

        AtomicReference<FeedChannel> found = new AtomicReference<>();
        AtomicReference<SendbirdException> error = new AtomicReference<>();
        FeedChannel.getChannel("feed_42", (channel, e) -> { found.set(channel); error.set(e); });
        // Either holder ends the wait, because a failing lookup may set only the error.
        idleUntil(() -> found.get() != null || error.get() != null);

        assertNull(error.get());
        assertSame(feed, found.get());
        assertEquals(ChannelType.FEED, feed.getChannelType());
        assertEquals("Updates", feed.getName());
        assertTrue(feed.isCategoryFilterEnabled());
        assertEquals(2, feed.getNotificationCategories().size());
        // The categories keep their JSON order: id 7 becomes custom type "7", while the entry
        // marked is_default becomes "*" rather than its id "1".
        assertEquals("7", feed.getNotificationCategories().get(0).getCustomType());
        assertEquals("*", feed.getNotificationCategories().get(1).getCustomType());
        assertEquals(3, feed.getUnreadMessageCount());
        // The JSON carries no read time, so a fresh channel starts at 0 and markAsRead must raise
        // it.
        assertEquals(0L, feed.getMyLastRead());

        List<BaseChannel> changed = new ArrayList<>();
        // The handler is registered before markAsRead so that the change event the call causes is
        // not missed.
        SendbirdChat.addChannelHandler("feed-test", new FeedChannelHandler() {
            @Override public void onMessageReceived(BaseChannel channel, BaseMessage message) { }
            @Override public void onChannelChanged(BaseChannel channel) { changed.add(channel); }
        });
        AtomicBoolean done = new AtomicBoolean();
        AtomicReference<SendbirdException> readError = new AtomicReference<>();
        feed.markAsRead(e -> { readError.set(e); done.set(true); });
        // Waits for both the completion callback and the change event, which may arrive in
        // separate looper tasks.
        idleUntil(() -> done.get() && !changed.isEmpty());

        assertNull(readError.get());
        assertEquals(0, feed.getUnreadMessageCount());
        assertTrue(feed.getMyLastRead() > 0L);
        assertSame(feed, changed.get(0));
    }

    /**
     * Runs only the tasks already due on the main looper and does not wait for background threads.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Makes up to 300 passes with a 10 ms sleep each, about 3 seconds, so background work can post
     * its results to the main looper. It returns quietly on timeout and leaves the assertions to
     * fail. The final idle flushes anything posted during the last sleep.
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
