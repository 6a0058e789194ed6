package com.app.dream11.chat.chatlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ChatListItemBinding;

import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.ChatServer;
import com.app.dream11.dream11.WebViewerActivity;
import com.app.dream11.offer.MyPromotionView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.JsonObject;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StandInStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import o.AppService;

import util.Views;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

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

    /** Leaving the chat tab while its create menu is open closes the menu. */
    @Test
    public void leavingTheChatListClosesItsOpenMenu() throws Exception {
        host = ChatHost.start(1001);
        ChatListFragment list = host.openChatList();
        list.requireView().findViewWithTag("CreateGroup").performClick();
        assertTrue(ChatHost.idleUntil(() -> host.home.getSupportFragmentManager().findFragmentByTag("group_list_fab_action_dialog") != null));
        androidx.fragment.app.Fragment sheet = host.home.getSupportFragmentManager().findFragmentByTag("group_list_fab_action_dialog");
        host.home.getSupportFragmentManager().beginTransaction().remove(list).commitNow();
        ChatHost.idle();
        assertFalse(sheet.isAdded());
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

    /**
     * With the banners on, the site's promotion banners show between the requests and the rows, move on to the
     * next after the server's scroll duration, open their page through the list on a tap, and come again on a pull.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePromotionBannersShowMoveOnAndOpenTheirPage() throws Exception {
        host = ChatHost.start(1001);
        host.app.getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("enable_chat_list_banners", true).putLong("chat_list_banner_scroll_duration", 3000).commit();
        ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8")).receiveMessage("7", "Toss at 7", "", null);
        host.backend.messageRequest(ChatServer.dmRequest("2002", "1001", "Up for a head to head?").getUrl(), 2002, 1001);

        ChatListFragment list = host.openChatList();
        View screen = host.home.getWindow().getDecorView();
        // The first banner's picture (red) shows whole, below the request and above the league's row.
        assertTrue(ChatHost.idleUntil(() -> bannerColour(screen) == Color.RED && Views.findText(screen, "Weekend league") != null));
        assertEquals("{\"slug\":\"cricket\",\"bannerSize\":\"SMALL\",\"type\":[\"CHAT_BANNER\"]}",
                host.backend.lastVariables("MyPromotionsQuery").toString());
        Rect banner = util.OnScreen.bounds(banner(screen));
        assertTrue(banner.toString(), util.OnScreen.bounds(Views.findText(screen, "Up for a head to head?")).bottom <= banner.top
                && banner.bottom <= util.OnScreen.bounds(Views.findText(screen, "Weekend league")).top);

        // After the scroll duration the second banner (blue) shows; a tap opens its page through the list.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertTrue(ChatHost.idleUntil(() -> bannerColour(screen) == Color.BLUE));
        util.OnScreen.tap(screen, banner(screen));
        Intent opened = shadowOf(host.home).getNextStartedActivity();
        assertEquals(WebViewerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.fantasyapp.example/cricket/refer", opened.getStringExtra("url"));

        // A pull asks for the banners again (a new call comes), and the carousel starts again at the first.
        JsonObject asked = host.backend.lastVariables("MyPromotionsQuery");
        pull(screen, list);
        assertTrue(ChatHost.idleUntil(() -> host.backend.lastVariables("MyPromotionsQuery") != asked && bannerColour(screen) == Color.RED));
    }

    /**
     * With the banners off no promotions are asked for and no banner area shows; with them on, banners that
     * showed go when the next fetch is refused.
     */
    @Test
    public void noBannerAreaShowsWithoutAnsweredBanners() throws Exception {
        host = ChatHost.start(1001);
        ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        ChatListFragment off = host.openChatList();
        View screen = host.home.getWindow().getDecorView();
        assertTrue(ChatHost.idleUntil(() -> rows(off.requireView()).size() == 1));
        assertNull(host.backend.lastVariables("MyPromotionsQuery"));
        assertFalse(bannerArea(screen));

        host.home.getSupportFragmentManager().beginTransaction().remove(off).commitNow();
        host.app.getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("enable_chat_list_banners", true).commit();
        ChatListFragment on = host.openChatList();
        assertTrue(ChatHost.idleUntil(() -> bannerArea(screen) && rows(on.requireView()).size() == 1));
        // The backend stops answering: the pull's fetch is refused and the banner area goes.
        host.backend.stop();
        pull(screen, on);
        assertTrue(ChatHost.idleUntil(() -> !bannerArea(screen)));
    }

    /** Whether the promotion banner area shows whole on the laid-out screen. */
    private static boolean bannerArea(View screen) {
        MyPromotionView banners = Views.find(util.OnScreen.layout(screen), MyPromotionView.class);
        return banners != null && util.OnScreen.whole(banners);
    }

    /** The banner picture that shows whole on the laid-out screen, or null. */
    private static ImageView banner(View screen) {
        MyPromotionView banners = Views.find(util.OnScreen.layout(screen), MyPromotionView.class);
        RecyclerView cards = banners == null ? null : recycler(banners);
        for (int i = 0; cards != null && i < cards.getChildCount(); i++) {
            ImageView picture = Views.find(cards.getChildAt(i), ImageView.class);
            if (picture.getDrawable() instanceof BitmapDrawable && util.OnScreen.whole(picture)) return picture;
        }
        return null;
    }

    /** Red or blue, whichever the middle of the shown banner picture is nearer; 0 when none shows. */
    private static int bannerColour(View screen) {
        ImageView picture = banner(screen);
        if (picture == null) return 0;
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        return Color.red(pixel) > Color.blue(pixel) ? Color.RED : Color.BLUE;
    }

    /**
     * A finger's pull down the list from near its top, as the device sends it: the spinner shows. Its end (on a
     * drawn frame, which this host does not draw) hands the pull to the list's handler, so the test hands it on.
     */
    private static void pull(View screen, ChatListFragment list) {
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 540, 600, 0));
        for (int i = 1; i <= 10; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, 540, 600 + i * 80, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, 540, 1400, 0));
        assertTrue(Views.find(screen, SwipeRefreshLayout.class).isRefreshing());
        list.getPresenter().pageVM.getPullToRefresh().invoke();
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
