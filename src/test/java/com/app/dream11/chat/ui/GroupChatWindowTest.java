/*
 * Drives the group chat window through Robolectric at a phone's size (360 by 667 dp, xxhdpi) as
 * user 1001, against a chat server and backend the host provides. Most tests build a channel with
 * messages, open the window through open() and wait until the rows show. They then read views
 * through DataBindingUtil bindings, found depth first by binding(). Config flags are written to
 * the app's shared preferences before the host starts. sendFile posts file messages as another
 * user and waits after each one, so rows arrive in the order sent. stop() stops the host after
 * every test that started one.
 */
package com.app.dream11.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.ChatServer;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.react.NativeChatWindowViewGroupManager;
import com.app.dream11.react.NativeFrameLayout;
import com.app.dream11.ui.CustomEditTextView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;

import com.app.dream11.dream11.ReactHomeActivity;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.giphy.sdk.ui.views.GifView;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StandInStore;
import com.sendbird.android.params.FileMessageCreateParams;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.BaseGroupChatBinding;

import common.OrdinalFormatter;

import o.AppService;

import java.util.List;

import app.ToolbarGroupChatBinding;
import databinding.AdapterChatMessageOtherWithImageBinding;
import databinding.AdapterChatOtherDynamicTeamCardBinding;
import databinding.AdapterChatSelfDynamicTeamCardBinding;
import o.ActionBarDrawerToggle$DelegateProvider;
import o.ChatMessageDataBinding;
import o.ChatWindowInputBarBinding;
import o.TeamShareCardBinding;
import o.VisibleForTesting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * C4: the group window opened on a channel with unread messages shows them all (first page), counts
 * them, and a text typed and sent goes to the server; a blank one is not sent; the group's ranks
 * reach its leaderboard band (C12). Each kind of message shows as its own row with its content;
 * the toolbar names the group and its menu opens the group's details. Windows opened one after
 * another with the SDK's local caching on all load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h667dp-xxhdpi")
public class GroupChatWindowTest {
    /**
     * Set by each test at its start; stop() checks for null.
     */
    private ChatHost host;

    @After
    public void stop() {
        if (host != null) host.stop();
    }

    @Test
    public void theGroupWindowShowsTheMessagesAndSendsTypedText() throws Exception {
        host = ChatHost.start(1001);
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        league.receiveMessage("7", "Toss at 7", "", null);
        league.receiveMessage("8", "Who is captain?", "", null);
        league.receiveMessage("7", "Kohli", "", null);
        // Two leaderboard entries for the user in this group, ranked 3 and 12; the band checked at
        // the end lists them in this order.
        host.backend.groupRank(league.getUrl(), 1001, 5, "Weekend league IPL", 3, "INC", 0);
        host.backend.groupRank(league.getUrl(), 1001, 6, "Weekend league BBL", 12, "INC", 0);

        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(league.getUrl(), "chat_list"));
        host.show(window);
        RecyclerView messages = window.getChatMessageRecyclerView();
        ChatHost.idleUntil(() -> ChatHost.allTexts(messages).contains("Kohli"));
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(messages).contains("Kohli")));
        assertTrue(ChatHost.allTexts(messages).containsAll(Arrays.asList("Toss at 7", "Who is captain?")));
        GroupChatVM vm = (GroupChatVM) window.chatWindowPresenter.pageVM;
        // The three messages received before opening give the count of 3.
        assertEquals("3 unread messages", vm.getBaseChatWindowVM().getUnreadCountString());

        CustomEditTextView input = util.Views.find(window.requireView(), CustomEditTextView.class);
        ChatWindowInputBarBinding bar = DataBindingUtil.findBinding(input);
        // A text of spaces only is sent first; the checks below require that it never shows as a
        // row and that the last message is the typed one.
        input.setText("   ");
        ChatHost.idle();
        bar.sendButton.performClick();
        input.setText("Captain is Kohli");
        ChatHost.idle();
        util.OnScreen.tap(host.home.getWindow().getDecorView(), bar.sendButton);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(messages).contains("Captain is Kohli")));

        assertEquals("Captain is Kohli", league.getLastMessage().getMessage());
        assertEquals("1001", league.getLastMessage().getSender().getUserId());
        assertFalse(ChatHost.allTexts(messages).contains("   "));

        // A typed link's page shows as a preview (its title and description) above the input, inside the screen.
        HttpServer pages = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] page = "<html><head><title>Live scores</title><meta name=\"description\" content=\"Ball by ball\"></head></html>".getBytes();
        pages.createContext("/live", exchange -> {
            // The declared length matches the body exactly, and closing the exchange ends the
            // response.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        pages.start();
        input.setText("See http://127.0.0.1:" + pages.getAddress().getPort() + "/live");
        // The preview shows only after the page has been fetched, so the test waits for its
        // description text.
        assertTrue(ChatHost.idleUntil(() -> util.Views.findText(bar.getRoot(), "Ball by ball") != null));
        // Stopping here is safe for the test because the description has already arrived; 0 means
        // no delay.
        pages.stop(0);
        // Layout gives real bounds before the whole-on-screen checks.
        util.OnScreen.layout(host.home.getWindow().getDecorView());
        assertTrue(util.OnScreen.whole(util.Views.findText(bar.getRoot(), "Live scores")));
        assertTrue(util.OnScreen.whole(util.Views.findText(bar.getRoot(), "Ball by ball")));

        // The group's leaderboard ranks fetched on open show in its band: each tour with the user's rank, then "view all".
        RecyclerView band = ((BaseGroupChatBinding) DataBindingUtil.getBinding(window.requireView())).leaderboardBinding.entryPointBand;
        // The format argument 2 equals the number of group ranks added above.
        String viewAll = host.app.getString(R.string.view_all_text, 2);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(band).contains(viewAll)));
        String rank = host.app.getString(R.string.rank_text);
        // For each tour, the band shows its name and then the rank label joined to the ordinal;
        // view all comes last. For example, rank 3 becomes rank_text followed by
        // OrdinalFormatter.format(3).
        assertEquals(Arrays.asList("Weekend league IPL", rank + OrdinalFormatter.format(3), "Weekend league BBL",
                rank + OrdinalFormatter.format(12), viewAll), ChatHost.allTexts(band));
    }

    /**
     * With the chat SDK's local caching on, JS mounts each next window's view before it drops the
     * last one, whose close only closes the socket: every window still loads its messages.
     */
    @Test
    public void fiveWindowsOpenedInARowWithLocalCachingAllLoad() throws Exception {
        // The flags go into the application's preferences before the host starts, so they are set
        // when the app reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("enable_sendbird_local_caching", true)
                .putBoolean("enable_standardised_recommended_profile", true).commit();
        host = ChatHost.start(1001);
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        league.receiveMessage("7", "Toss at 7", "", null);
        // The view manager is obtained from the React instance by its registered name, so views
        // are created as JS would create them.
        NativeChatWindowViewGroupManager views = (NativeChatWindowViewGroupManager)
                host.home.getReactRootView().getReactInstanceManager().createViewManager("NativeChatWindowView");
        Map<String, Object> props = new HashMap<>();
        props.put("groupId", league.getUrl());
        props.put("isGroup", true);
        NativeFrameLayout last = null;
        // Each pass uses React tag 20 + i, giving tags 20 to 24.
        for (int i = 0; i < 5; i++) {
            NativeFrameLayout view = views.createView(20 + i,
                    new ThemedReactContext((ReactApplicationContext) host.react(), host.home), Arguments.makeNativeMap(props));
            host.home.getReactRootView().addView(view);
            if (last != null) {
                // The previous view is dropped only after the next one has been added, the order
                // the method comment describes.
                views.onDropViewInstance(last);
                host.home.getReactRootView().removeView(last);
            }
            last = view;
            ChatHost.idle();
            // The fragment is looked up by the view's tag, so createView must put its fragment
            // under that id.
            GroupChatWindowFragment window = (GroupChatWindowFragment) host.home.getSupportFragmentManager().findFragmentById(20 + i);
            // The message names which opening failed, counted from 1.
            assertTrue("opening " + (i + 1), ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Toss at 7")));
        }
    }

    @Test
    public void eachKindOfMessageShowsAsItsRowWithItsContent() throws Exception {
        host = ChatHost.start(1001);
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        // Each file is sent as another member, so every row is an other-user row.
        sendFile(league, "7", "https://media.example/xi.jpg", "image/jpeg", "FILE_IMAGE", "Our XI");
        sendFile(league, "8", "https://media.example/six.gif", "image/gif", "GIF_STICKER_MESSAGE",
                "{\"gifSticker\":{\"mediaId\":\"g-six\",\"mediaType\":\"gif\",\"mediaUrl\":\"https://media.example/six.gif\",\"width\":480,\"height\":270}}");
        // A reply's parent travels encrypted with the app's cipher, whose key is hidden: the reply shows its own text.
        league.receiveMessage("7", "Agreed", "REPLY_MESSAGE", "{\"parentMessage\":\"c2VjcmV0\",\"isReplyMessageEncrypted\":true}");
        league.receiveMessage("8", "Scores at https://scores.example/live", "",
                "{\"url\":\"https://scores.example/live\",\"title\":\"Live scores\",\"description\":\"Ball by ball\"}");
        // The join row is built from the nickname in the data, which is why the wait below looks
        // for "Rahul joined" and not "9 joined".
        league.receiveAdminMessage("9 joined", "", "{\"type\":\"USER_JOIN\",\"users\":[{\"nickname\":\"Rahul\",\"user_id\":\"9\"}]}");
        league.receiveMessage("8", "Vote now", "POLL", null);
        // Team-share cards (another user's and the user's own) carry their team in the app's cipher, whose key is hidden.
        league.receiveMessage("8", "T-101 | My XI", "TEAM_SHARE_CARD_MESSAGE", "c2VjcmV0LXRlYW0=");
        league.receiveMessage("1001", "T-102 | Mine", "TEAM_SHARE_CARD_MESSAGE", "bXktdGVhbQ==");

        GroupChatWindowFragment window = open(league);
        RecyclerView messages = window.getChatMessageRecyclerView();
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(messages).contains("Rahul joined")));
        // Layout is needed before the widths and heights below are read.
        ChatHost.layout(messages.getRootView());

        AdapterChatMessageOtherWithImageBinding image = binding(messages, AdapterChatMessageOtherWithImageBinding.class);
        assertEquals("Our XI", image.messageText.getText().toString());
        // The Glide request attached to the image view must name the file URL of the message.
        assertTrue(new DrawableImageViewTarget(image.imageView).getRequest().toString().contains("https://media.example/xi.jpg"));
        VisibleForTesting gif = binding(messages, VisibleForTesting.class);
        // The GIF row's media id must match the mediaId in the message's JSON data.
        assertEquals("g-six", util.Views.find(gif.getRoot(), GifView.class).getMedia().getId());
        // The image's and the GIF's places have a size while (or if never) loaded.
        assertTrue(image.imageView.getWidth() > 0 && image.imageView.getHeight() > 0);
        assertTrue(util.Views.find(gif.getRoot(), GifView.class).getHeight() > 100);
        // The reply row shows its own text together with the unsupported-reply string, and the
        // link message shows the title and description from its data.
        assertTrue(ChatHost.allTexts(messages).containsAll(Arrays.asList("Agreed", "Live scores", "Ball by ball",
                host.app.getString(com.app.dream11.R.string.reply_unsupported_message))));
        // Both team-share rows hold the first commit's team card, without its data, and show the time as a contest card row does.
        AdapterChatOtherDynamicTeamCardBinding otherTeam = binding(messages, AdapterChatOtherDynamicTeamCardBinding.class);
        AdapterChatSelfDynamicTeamCardBinding ownTeam = binding(messages, AdapterChatSelfDynamicTeamCardBinding.class);
        for (TeamShareCardBinding card : Arrays.asList(otherTeam.teamCard, ownTeam.teamCard)) {
            // Both cards must be that binding class, and neither may carry a card view model.
            assertTrue(card instanceof ActionBarDrawerToggle$DelegateProvider);
            assertEquals(null, card.getTeamShareCardVm());
        }
        // Each card row must show a non-empty timestamp.
        assertFalse(otherTeam.timestampText.getText().toString().isEmpty());
        assertFalse(ownTeam.timestampText.getText().toString().isEmpty());
    }

    @Test
    public void theToolbarNamesTheGroupAndItsMenuOpensTheGroupDetails() throws Exception {
        host = ChatHost.start(1001);
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        league.receiveMessage("7", "Toss at 7", "", null);
        GroupChatWindowFragment window = open(league);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Toss at 7")));
        ToolbarGroupChatBinding toolbar = binding(window.requireView(), ToolbarGroupChatBinding.class);
        assertEquals("Weekend league", toolbar.titleText.getText().toString());
        // The count is three, which is consistent with the join and leave test: 3, then 5 after
        // two members join, then 4 after one leaves.
        assertEquals("3 members", toolbar.subtitleText.getText().toString());

        // At a phone's size: the toolbar with its back and menu images above the messages, a message with its sender,
        // time and text, and the input bar's field and buttons, all inside the screen.
        View screen = host.home.getWindow().getDecorView();
        util.OnScreen.layout(screen);
        for (ImageView icon : Arrays.asList(toolbar.backButton, toolbar.infoButton)) {
            assertTrue(util.OnScreen.whole(icon));
            assertNotNull(icon.getDrawable());
        }
        // The toolbar must end at or above the top of the message list, so the two never overlap.
        assertTrue(util.OnScreen.bounds(toolbar.getRoot()).bottom <= util.OnScreen.bounds(window.getChatMessageRecyclerView()).top);
        ChatMessageDataBinding row = binding(window.getChatMessageRecyclerView(), ChatMessageDataBinding.class);
        ChatWindowInputBarBinding bar = DataBindingUtil.findBinding(util.Views.find(window.requireView(), CustomEditTextView.class));
        // The messages' day header names their day.
        View dayHeader = util.Views.findText(window.getChatMessageRecyclerView(), "Today");
        for (View part : Arrays.asList(dayHeader, row.senderNameText, row.timestampText, row.messageText, bar.messageInput, bar.addImageButton, bar.sendButton)) {
            // The bounds in the message show where a part lies when it is not whole on screen.
            assertTrue(util.OnScreen.bounds(part).toString(), util.OnScreen.whole(part));
        }

        toolbar.infoButton.performClick();
        // Other JS calls may be made before it, so the test waits until the last call's first
        // argument is the navigation event.
        assertTrue(ChatHost.idleUntil(() -> !host.react().getJSCalls().isEmpty() && ReactHomeActivity.NAVIGATION_EVENT.equals(
                host.react().getJSCalls().get(host.react().getJSCalls().size() - 1).getArgs().get(0))));
        List<ReactContext.JSCall> calls = host.react().getJSCalls();
        // The second argument of that call carries the route and its params.
        ReadableMap navigation = (ReadableMap) calls.get(calls.size() - 1).getArgs().get(1);
        assertEquals("GROUP_DETAIL", navigation.getString("route"));
        // The params are only checked to contain the channel URL, under whichever key it is
        // stored.
        assertTrue(navigation.getMap("params").toHashMap().containsValue(league.getUrl()));
    }

    /** C12: the group's admin taps Challenge: a sheet offers the contest types, each named. */
    @Test
    public void anAdminsChallengeOffersTheContestTypes() throws Exception {
        // Group leaderboard is enabled with a member limit of 50; this group is well below that
        // limit.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("enable_group_leaderboard", true).putLong("group_leaderboard_max_member_count", 50).commit();
        host = ChatHost.start(1001);
        // Here "1001" takes the place that "7" holds in the other tests, which makes the user the
        // group admin this test needs.
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "1001", Arrays.asList("1001", "8"));
        league.receiveMessage("8", "Toss at 7", "", null);
        GroupChatWindowFragment window = open(league);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Toss at 7")));
        ChatWindowInputBarBinding bar = DataBindingUtil.findBinding(util.Views.find(window.requireView(), CustomEditTextView.class));
        bar.createContestLayout.performClick();
        ChatHost.idle();
        // The sheet is found in the activity's fragment manager under "message_actions_dialog",
        // not among the window's child fragments.
        View sheet = ((androidx.fragment.app.DialogFragment) host.home.getSupportFragmentManager()
                .findFragmentByTag("message_actions_dialog")).getDialog().getWindow().getDecorView();
        util.OnScreen.layout(sheet);
        for (int text : new int[]{R.string.title_create_private_contest, R.string.title_group_leaderboard}) {
            View shown = util.Views.findText(sheet, host.app.getString(text));
            // The message shows the bounds, or null when the text is not found at all.
            assertTrue(host.app.getString(text) + " " + (shown == null ? null : util.OnScreen.bounds(shown)), util.OnScreen.whole(shown));
        }
    }

    /**
     * C2: members joining and leaving the open group (each from their own client) change the toolbar's member count.
     * The group has no messages yet: its window says so, inside the screen.
     */
    @Test
    public void theToolbarCountFollowsMembersJoiningAndLeaving() throws Exception {
        host = ChatHost.start(1001);
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        // No messages are received, so the window has to show its empty state.
        GroupChatWindowFragment window = open(league);
        ToolbarGroupChatBinding toolbar = binding(window.requireView(), ToolbarGroupChatBinding.class);
        assertTrue(ChatHost.idleUntil(() -> "3 members".equals(toolbar.subtitleText.getText().toString())));
        String empty = host.app.getString(R.string.chat_window_empty_state);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains(empty)));
        util.OnScreen.layout(host.home.getWindow().getDecorView());
        assertTrue(util.OnScreen.whole(util.Views.findText(window.getChatMessageRecyclerView(), empty)));
        // actAs runs each call as the given user: 7 invites 20 and 21, and each of them accepts
        // for itself, taking the count from 3 to 5.
        StandInStore.actAs("7", () -> league.invite(Arrays.asList("20", "21"), null));
        StandInStore.actAs("20", () -> league.acceptInvitation(null));
        StandInStore.actAs("21", () -> league.acceptInvitation(null));
        assertTrue(ChatHost.idleUntil(() -> "5 members".equals(toolbar.subtitleText.getText().toString())));
        // Member 8 leaving brings the count from 5 to 4.
        StandInStore.actAs("8", () -> league.leave(null));
        assertTrue(ChatHost.idleUntil(() -> "4 members".equals(toolbar.subtitleText.getText().toString())));
    }

    private GroupChatWindowFragment open(GroupChannel channel) {
        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(channel.getUrl(), "chat_list"));
        // Returns the fragment that host.show shows, so callers can wait on its rows.
        return host.show(window);
    }

    /** [userId] sends a file by its URL, as their own client does. */
    private static void sendFile(GroupChannel channel, String userId, String url, String type, String customType, String data) {
        FileMessageCreateParams params = new FileMessageCreateParams();
        params.setFileUrl(url);
        params.setMimeType(type);
        params.setCustomType(customType);
        params.setData(data);
        // The send runs as userId, so the server records that user as the sender.
        StandInStore.actAs(userId, () -> channel.sendFileMessage(params, null));
        // Idling after each send lets messages arrive in the order they were sent.
        ChatHost.idle();
    }

    /** The first binding of [type] under [view] (depth first). */
    private static <T extends ViewDataBinding> T binding(View view, Class<T> type) {
        // The view's own binding is checked first, then each child is searched in order, depth
        // first.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        if (type.isInstance(bound)) return type.cast(bound);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = binding(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        // Reached when no view in this subtree has a binding of the requested type.
        return null;
    }
}
