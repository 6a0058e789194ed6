package com.app.dream11.chat.chatlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ChatListItemBinding;

import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.ChatServer;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.JsonObject;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StandInStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o.AppService;

import util.Views;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * C3: the chat tab lists the user's channels from the chat server, each with its last message and
 * unread count; with the leaderboard band on, a group row shows the user's rank in the group's tour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h667dp-xxhdpi")
public class ChatListScreenTest {
    private ChatHost host;

    @After
    public void stop() {
        if (host != null) host.stop();
    }

    @Test
    public void theChatTabShowsEachChannelWithItsUnreadCount() throws Exception {
        host = ChatHost.start(1001);
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        GroupChannel office = ChatServer.channel("Office XI", "GROUP_CHAT", false, "8", Arrays.asList("1001"));
        league.receiveMessage("7", "Toss at 7", "", null);
        league.receiveMessage("8", "Who is captain?", "", null);
        league.receiveMessage("7", "Kohli", "", null);
        // A blank message is still a message the server counts.
        office.receiveMessage("8", " ", "", null);

        ChatListFragment list = host.openChatList();
        assertTrue(ChatHost.idleUntil(() -> list.getPresenter().pageVM.getChatListLiveVM().getChatList().size() == 2));
        List<List<String>> rows = rows(list.requireView());

        assertEquals(2, rows.size());
        List<String> leagueRow = rows.stream().filter(r -> r.contains("Weekend league")).findFirst().get();
        assertTrue(leagueRow.toString(), leagueRow.contains("3"));
        assertTrue(leagueRow.toString(), leagueRow.stream().anyMatch(t -> t.contains("Kohli")));
        List<String> officeRow = rows.stream().filter(r -> r.contains("Office XI")).findFirst().get();
        assertTrue(officeRow.toString(), officeRow.contains("1"));
        assertFalse(officeRow.toString(), officeRow.contains("3"));

        // At a phone's size each row shows its avatar, name, last message, unread count and time inside the row.
        View screen = host.home.getWindow().getDecorView();
        util.OnScreen.layout(screen);
        RecyclerView recycler = recycler(list.requireView());
        int shown = 0;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (!(DataBindingUtil.getBinding(recycler.getChildAt(i)) instanceof ChatListItemBinding)) continue;
            ChatListItemBinding row = DataBindingUtil.getBinding(recycler.getChildAt(i));
            shown++;
            for (View part : Arrays.asList(row.mAvatarView, row.mPeerNickname, row.mMessageView, row.text, row.priceText)) {
                assertTrue(row.mPeerNickname.getText() + " " + util.OnScreen.bounds(part),
                        util.OnScreen.whole(part));
            }
        }
        assertEquals(2, shown);
    }

    /** A new user's empty list offers to start chatting and to find people; Start a chat opens the user picker. */
    @Test
    public void aNewUsersEmptyListOffersToStartChatting() throws Exception {
        host = ChatHost.start(1001);
        ChatListFragment list = host.openChatList();
        assertTrue(ChatHost.idleUntil(() -> Views.findText(list.requireView(), "No chats yet") != null));
        View screen = host.home.getWindow().getDecorView();
        util.OnScreen.layout(screen);
        for (String text : Arrays.asList("No chats yet", "Create group", "Start a chat", "Find people to chat with",
                "Sync your contacts to find friends who play")) {
            assertTrue(text, util.OnScreen.whole(Views.findText(screen, text)));
        }
        Views.findText(screen, "Start a chat").performClick();
        ChatHost.idle();
        List<ReactContext.JSCall> calls = host.react().getJSCalls();
        ReadableMap route = (ReadableMap) calls.get(calls.size() - 1).getArgs().get(1);
        assertEquals("UserPicker", route.getString("route"));
        assertEquals("startDm", route.getMap("params").getString("flow"));
    }

    /** When the chat server refuses the user, the list says its chats could not be loaded and offers a retry. */
    @Test
    public void aListThatCannotLoadSaysSo() throws Exception {
        host = ChatHost.start(1001);
        StandInStore.markTokenInvalid("chat-token-1001");
        ChatListFragment list = host.openChatList();
        View screen = host.home.getWindow().getDecorView();
        assertTrue(ChatHost.idleUntil(() -> util.OnScreen.whole(Views.findText(util.OnScreen.layout(screen), "Your chats could not be loaded."))));
        assertTrue(util.OnScreen.whole(Views.findText(screen, "Tap to retry")));
    }

    /** The chat list's own analytics (its create button's event) reach the events upload once. */
    @Test
    public void theCreateButtonsEventIsUploadedOnce() throws Exception {
        host = ChatHost.start(1001);
        ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        ChatListFragment list = host.openChatList();
        assertTrue(ChatHost.idleUntil(() -> list.getPresenter().pageVM.getChatListLiveVM().getChatList().size() == 1));
        View create = list.requireView().findViewWithTag("CreateGroup");
        assertEquals(View.VISIBLE, create.getVisibility());
        // It shows its image at the screen's bottom end, off the list's first rows.
        View screen = host.home.getWindow().getDecorView();
        util.OnScreen.layout(screen);
        assertTrue(util.OnScreen.whole(create));
        assertNotNull(((ImageView) create).getDrawable());
        Rect at = util.OnScreen.bounds(create);
        assertTrue(at.toString(), at.left > 540 && at.top > 1000);
        create.performClick();
        // the events go out in batches (every 10 s)
        long end = System.currentTimeMillis() + 30_000;
        while (uploads("ChatFabClicked") == 0 && System.currentTimeMillis() < end) {
            ChatHost.idle();
            Thread.sleep(20);
        }
        Thread.sleep(3000);
        assertEquals(1, uploads("ChatFabClicked"));
    }

    private int uploads(String name) {
        int count = 0;
        for (JsonObject event : host.backend.uploadedEvents()) {
            if (event.get("eventName").getAsString().equals(name)) count++;
        }
        return count;
    }

    @Test
    public void aGroupRowShowsTheUsersRankBand() throws Exception {
        host = ChatHost.start(1001);
        host.app.getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("enable_chat_list_gl_band", true).commit();
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        league.receiveMessage("7", "Toss at 7", "", null);
        host.backend.groupRank(league.getUrl(), 1001, 11, "Summer Tour", 4, "INC", 500);
        // Two message requests wait above the rows, each as its own card.
        host.backend.messageRequest(ChatServer.dmRequest("2002", "1001", "Up for a head to head?").getUrl(), 2002, 1001);
        host.backend.messageRequest(ChatServer.dmRequest("3003", "1001", "Play me?").getUrl(), 3003, 1001);

        ChatListFragment list = host.openChatList();
        assertTrue(ChatHost.idleUntil(() -> rows(list.requireView()).stream().anyMatch(r -> r.contains("Summer Tour"))
                && Views.findText(list.requireView(), "Play me?") != null));
        List<String> leagueRow = rows(list.requireView()).stream().filter(r -> r.contains("Weekend league")).findFirst().get();
        assertTrue(leagueRow.toString(), leagueRow.containsAll(Arrays.asList("Summer Tour", "4", "\u20b9500.0")));

        // At a phone's size the band's texts read, and the two requests' texts stand apart.
        View screen = host.home.getWindow().getDecorView();
        util.OnScreen.layout(screen);
        for (String text : Arrays.asList("Summer Tour", "\u20b9500.0", "Up for a head to head?", "Play me?")) {
            assertTrue(text, util.OnScreen.whole(Views.findText(screen, text)));
        }
        Rect first = util.OnScreen.bounds(Views.findText(screen, "Up for a head to head?"));
        Rect second = util.OnScreen.bounds(Views.findText(screen, "Play me?"));
        assertTrue(first + " " + second, Math.max(first.left, second.left) - Math.min(first.right, second.right) > 0);
    }

    private static List<List<String>> rows(View screen) {
        ChatHost.layout(screen);
        RecyclerView recycler = recycler(screen);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // the chat rows only (not the suggested-people row below them)
            if (!(DataBindingUtil.getBinding(recycler.getChildAt(i)) instanceof ChatListItemBinding)) continue;
            List<String> texts = ChatHost.texts(recycler.getChildAt(i));
            if (!texts.isEmpty()) rows.add(texts);
        }
        return rows;
    }

    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
