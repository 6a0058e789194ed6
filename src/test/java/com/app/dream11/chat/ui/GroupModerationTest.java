package com.app.dream11.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.ChatServer;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StandInStore;

import java.util.Arrays;

import app.BaseGroupChatBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C11: the group's admin freezing and unfreezing it shows and clears the frozen notice in the user's
 * open window (sending stops meanwhile); the admin muting the user (matched as the signed-in user)
 * shows the muted notice.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupModerationTest {
    private ChatHost host;

    @After
    public void stop() {
        if (host != null) host.stop();
    }

    @Test
    public void freezeAndMuteByTheAdminShowInTheWindow() throws Exception {
        host = ChatHost.start(1001);
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        league.receiveMessage("7", "Rules: no spoilers", "", null);
        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(league.getUrl(), "chat_list"));
        host.show(window);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Rules: no spoilers")));
        BaseGroupChatBinding screen = DataBindingUtil.getBinding(window.requireView());
        GroupChatVM vm = (GroupChatVM) window.chatWindowPresenter.pageVM;
        assertEquals(View.GONE, screen.groupFrozenText.getVisibility());

        StandInStore.actAs("7", () -> league.freeze(null));
        assertTrue(ChatHost.idleUntil(() -> screen.groupFrozenText.getVisibility() == View.VISIBLE));
        assertEquals(Boolean.FALSE, vm.getCanUserSendMessage().get());

        StandInStore.actAs("7", () -> league.unfreeze(null));
        assertTrue(ChatHost.idleUntil(() -> screen.groupFrozenText.getVisibility() == View.GONE));
        assertEquals(Boolean.TRUE, vm.getCanUserSendMessage().get());

        StandInStore.actAs("7", () -> league.muteUser("1001", "spoilers", 600, null));
        assertTrue(ChatHost.idleUntil(() -> screen.mutedMessageText.getVisibility() == View.VISIBLE));
        assertEquals(Boolean.FALSE, vm.getCanUserSendMessage().get());
    }
}
