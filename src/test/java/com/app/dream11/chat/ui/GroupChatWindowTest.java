package com.app.dream11.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.databinding.DataBindingUtil;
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
import com.sendbird.android.channel.GroupChannel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.BaseGroupChatBinding;

import common.OrdinalFormatter;

import o.AppService;
import o.ChatWindowInputBarBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * C4: the group window opened on a channel with unread messages shows them all (first page), counts
 * them, and a text typed and sent goes to the server; a blank one is not sent; the group's ranks
 * reach its leaderboard band (C12). Windows opened one after another with the SDK's local caching
 * on all load.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatWindowTest {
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
        host.backend.groupRank(league.getUrl(), 1001, 5, "Weekend league IPL", 3, "INC");
        host.backend.groupRank(league.getUrl(), 1001, 6, "Weekend league BBL", 12, "INC");

        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(league.getUrl(), "chat_list"));
        host.show(window);
        RecyclerView messages = window.getChatMessageRecyclerView();
        ChatHost.idleUntil(() -> ChatHost.allTexts(messages).contains("Kohli"));
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(messages).contains("Kohli")));
        assertTrue(ChatHost.allTexts(messages).containsAll(Arrays.asList("Toss at 7", "Who is captain?")));
        GroupChatVM vm = (GroupChatVM) window.chatWindowPresenter.pageVM;
        assertEquals("3 unread messages", vm.getBaseChatWindowVM().getUnreadCountString());

        CustomEditTextView input = ChatHost.find(window.requireView(), CustomEditTextView.class);
        ChatWindowInputBarBinding bar = DataBindingUtil.findBinding(input);
        input.setText("   ");
        ChatHost.idle();
        bar.sendButton.performClick();
        input.setText("Captain is Kohli");
        ChatHost.idle();
        bar.sendButton.performClick();
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(messages).contains("Captain is Kohli")));

        assertEquals("Captain is Kohli", league.getLastMessage().getMessage());
        assertEquals("1001", league.getLastMessage().getSender().getUserId());
        assertFalse(ChatHost.allTexts(messages).contains("   "));

        // The group's leaderboard ranks fetched on open show in its band: each tour with the user's rank, then "view all".
        RecyclerView band = ((BaseGroupChatBinding) DataBindingUtil.getBinding(window.requireView())).leaderboardBinding.entryPointBand;
        String viewAll = host.app.getString(R.string.view_all_text, 2);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(band).contains(viewAll)));
        String rank = host.app.getString(R.string.rank_text);
        assertEquals(Arrays.asList("Weekend league IPL", rank + OrdinalFormatter.format(3), "Weekend league BBL",
                rank + OrdinalFormatter.format(12), viewAll), ChatHost.allTexts(band));
    }

    /**
     * With the chat SDK's local caching on, JS mounts each next window's view before it drops the
     * last one, whose close only closes the socket: every window still loads its messages.
     */
    @Test
    public void fiveWindowsOpenedInARowWithLocalCachingAllLoad() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("enable_sendbird_local_caching", true)
                .putBoolean("enable_standardised_recommended_profile", true).commit();
        host = ChatHost.start(1001);
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        league.receiveMessage("7", "Toss at 7", "", null);
        NativeChatWindowViewGroupManager views = (NativeChatWindowViewGroupManager)
                host.home.getReactRootView().getReactInstanceManager().createViewManager("NativeChatWindowView");
        Map<String, Object> props = new HashMap<>();
        props.put("groupId", league.getUrl());
        props.put("isGroup", true);
        NativeFrameLayout last = null;
        for (int i = 0; i < 5; i++) {
            NativeFrameLayout view = views.createView(20 + i,
                    new ThemedReactContext((ReactApplicationContext) host.react(), host.home), Arguments.makeNativeMap(props));
            host.home.getReactRootView().addView(view);
            if (last != null) {
                views.onDropViewInstance(last);
                host.home.getReactRootView().removeView(last);
            }
            last = view;
            ChatHost.idle();
            GroupChatWindowFragment window = (GroupChatWindowFragment) host.home.getSupportFragmentManager().findFragmentById(20 + i);
            assertTrue("opening " + (i + 1), ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Toss at 7")));
        }
    }
}
