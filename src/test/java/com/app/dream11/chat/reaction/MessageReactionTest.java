package com.app.dream11.chat.reaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.ChatServer;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.Reaction;
import com.sendbird.android.message.UserMessage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import o.AppService;
import o.ReactionModel;
import o.Section;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import util.OnScreen;
import util.Views;

/**
 * C8: reactions other members add to a message reach its row in the open group window (count and
 * chips), and the user's own reaction, picked in the overlay a long press on the message's words opens,
 * is held on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h667dp-xxhdpi")
public class MessageReactionTest {
    private ChatHost host;

    @After
    public void stop() {
        if (host != null) host.stop();
    }

    @Test
    public void othersReactionsShowOnTheRowAndTheUsersIsSent() throws Exception {
        host = ChatHost.start(1001);
        // The server's config turns on the reactions overlay a long press opens.
        host.app.getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("enable_chat_haptic_feedback", true).commit();
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        UserMessage century = league.receiveMessage("7", "Kohli 100!", "", null);
        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(league.getUrl(), "chat_list"));
        host.show(window);
        assertTrue(ChatHost.idleUntil(() -> row(window) != null));

        league.receiveReaction("7", century.getMessageId(), "trophy", true);
        league.receiveReaction("8", century.getMessageId(), "trophy", true);
        // Two trophy reactions from different members share one key, so the count reaches 2 while
        // the row holds a single reaction kind.
        assertTrue(ChatHost.idleUntil(() -> row(window).getReactions().getCount().get() == 2));
        assertEquals(1, row(window).getReactions().getReactions().size());

        ChatMessageVM row = row(window);
        holdTheWords(host, window);
        // The overlay shows its reactions on screen; the highlighted row lets it show through.
        OnScreen.layout(host.home.getWindow().getDecorView());
        assertTrue(OnScreen.whole(Views.find(window.requireView(), ChatReactionView.class)));
        // The highlight drawable is read by its resource id; an alpha below 255 means it is partly
        // see-through.
        GradientDrawable highlight = (GradientDrawable) host.app.getDrawable(row.getHightlightDrawble());
        assertTrue(row.isMessageHighlight().get() && Color.alpha(highlight.getColor().getDefaultColor()) < 255);
        ((GroupChatVM) window.chatWindowPresenter.pageVM).getBaseChatWindowVM().getReactionOverlayListener()
                .userReacted(new ReactionModel(0, "", "", "trophy", 0));
        // The server then holds one reaction, trophy, with three users: 7 and 8 from before, plus
        // the current user 1001.
        assertTrue(ChatHost.idleUntil(() -> league.getLastMessage().getReactions().size() == 1
                && league.getLastMessage().getReactions().get(0).getUserIds().size() == 3));
        Reaction held = league.getLastMessage().getReactions().get(0);
        assertEquals("trophy", held.getKey());
        assertEquals(new HashSet<>(Arrays.asList("7", "8", "1001")), new HashSet<>(held.getUserIds()));
        // The server change then reaches the open window, and the row's count goes from 2 to 3.
        assertTrue(ChatHost.idleUntil(() -> row(window).getReactions().getCount().get() == 3));
    }

    /** Reactions of two kinds a message already has when the user opens the group show side by side with their count. */
    @Test
    public void aMessageWithTwoReactionKindsShowsBothAndTheirCount() throws Exception {
        host = ChatHost.start(1001);
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        UserMessage century = league.receiveMessage("7", "Kohli 100!", "", null);
        // The reactions are added before the window opens, so they come with the message when it
        // first loads.
        league.receiveReaction("7", century.getMessageId(), "trophy", true);
        league.receiveReaction("8", century.getMessageId(), "heart", true);
        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(league.getUrl(), "chat_list"));
        host.show(window);
        assertTrue(ChatHost.idleUntil(() -> row(window) != null));
        OnScreen.layout(host.home.getWindow().getDecorView());
        View bubble = (View) Views.findText(window.requireView(), "Kohli 100!").getParent();
        RecyclerView strip = Views.find(bubble, RecyclerView.class);
        // The strip holds one chip per reaction kind, here trophy and heart.
        assertEquals(2, strip.getChildCount());
        // The total "2" counts one trophy and one heart.
        View trophy = strip.getChildAt(0), heart = strip.getChildAt(1), count = Views.findText(bubble, "2");
        assertTrue(OnScreen.whole(trophy) && OnScreen.whole(heart) && OnScreen.whole(count) && OnScreen.apart(trophy, heart, count));
    }

    /** Holds a finger on the words "Kohli 100!" in [window] past the long-press timeout, then lifts it. */
    public static void holdTheWords(ChatHost host, GroupChatWindowFragment window) {
        // Layout must run first, or getLocationInWindow and the view sizes are all zero.
        OnScreen.layout(host.home.getWindow().getDecorView());
        TextView words = Views.findText(window.requireView(), "Kohli 100!");
        int[] at = new int[2];
        words.getLocationInWindow(at);
        // The touch point is the centre of the text view, in window coordinates.
        float x = at[0] + words.getWidth() / 2f, y = at[1] + words.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        host.home.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moving the looper's clock 100 ms past the system long-press timeout lets the long press
        // fire before the finger lifts.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        // ACTION_UP keeps the same down time, so both events belong to one gesture.
        host.home.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ChatHost.idle();
    }

    /** The view model of the row showing "Kohli 100!" in [window], once it shows. */
    public static ChatMessageVM row(GroupChatWindowFragment window) {
        // Returns null until the presenter and its page model exist, so callers can poll it inside
        // idleUntil.
        if (window.chatWindowPresenter == null || window.chatWindowPresenter.pageVM == null) return null;
        for (Object section : ((GroupChatVM) window.chatWindowPresenter.pageVM).getBaseChatWindowVM().listOfSections()) {
            for (Object item : ((Section<?, ?>) section).getItems()) {
                // Every section item is cast to ChatMessageVM, so any other item type in a section
                // would throw here.
                if ("Kohli 100!".equals(((ChatMessageVM) item).getIMessage().getMessage())) return (ChatMessageVM) item;
            }
        }
        return null;
    }
}
