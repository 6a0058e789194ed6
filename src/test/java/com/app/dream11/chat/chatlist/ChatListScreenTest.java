package com.app.dream11.chat.chatlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.ChatServer;
import com.google.gson.JsonObject;
import com.sendbird.android.channel.GroupChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o.AppService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C3: the chat tab lists the user's channels from the chat server, each with its last message and
 * unread count; with the leaderboard band on, a group row shows the user's rank in the group's tour.
 */
@RunWith(RobolectricTestRunner.class)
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

        ChatListFragment list = host.openChatList();
        assertTrue(ChatHost.idleUntil(() -> rows(list.requireView()).stream().anyMatch(r -> r.contains("Summer Tour"))));
        List<String> leagueRow = rows(list.requireView()).stream().filter(r -> r.contains("Weekend league")).findFirst().get();
        assertTrue(leagueRow.toString(), leagueRow.containsAll(Arrays.asList("Summer Tour", "4", "\u20b9500.0")));
    }

    private static List<List<String>> rows(View screen) {
        ChatHost.layout(screen);
        RecyclerView recycler = recycler(screen);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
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
