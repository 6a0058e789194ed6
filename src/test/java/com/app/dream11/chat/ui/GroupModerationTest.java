package com.app.dream11.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.dream11.R;
import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.ChatServer;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StandInStore;

import java.util.Arrays;

import app.BaseGroupChatBinding;

import common.ChatTimeUtils;

import databinding.BottomSheetExitBlockUserBinding;

import o.ExitOrContinueGroupBinding;

import util.Views;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * C11: a user someone added to the group is asked to stay or leave (leaving asks first, in a sheet
 * naming who added them; cancel closes it), and staying is sent to the server; the group's admin freezing and unfreezing it shows and clears the frozen notice in the
 * user's open window (sending stops meanwhile); the admin muting the user (matched as the signed-in
 * user) shows the muted notice with the mute's end; a user muted before opening the window (chat
 * already connected by another window) sees the notice on opening.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h667dp-xxhdpi")
public class GroupModerationTest {
    private ChatHost host;

    @After
    public void stop() {
        if (host != null) host.stop();
    }

    @Test
    public void freezeAndMuteByTheAdminShowInTheWindow() throws Exception {
        host = ChatHost.start(1001);
        // User 7 made the group with the signed-in user in it (the chat server reports it to the backend); the user has not chosen to stay yet.
        host.backend.registerUser(7, null, "Team Seven", "User Seven");
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        league.receiveMessage("7", "Rules: no spoilers", "", null);
        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(league.getUrl(), "chat_list"));
        host.show(window);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Rules: no spoilers")));
        BaseGroupChatBinding screen = DataBindingUtil.getBinding(window.requireView());
        GroupChatVM vm = (GroupChatVM) window.chatWindowPresenter.pageVM;
        assertEquals(View.GONE, screen.groupFrozenText.getVisibility());

        // The exit-or-continue bar names who added the user; staying hides it and tells the server.
        String choice = host.app.getString(R.string.chat_exit_or_continue_title, "Team Seven");
        assertTrue(ChatHost.idleUntil(() -> ChatHost.texts(screen.exitContainer).contains(choice)));
        ExitOrContinueGroupBinding bar = DataBindingUtil.findBinding(screen.exitContainer.getChildAt(0));
        // At a phone's size the bar lies below the toolbar, its buttons with their words.
        View decor = host.home.getWindow().getDecorView();
        util.OnScreen.layout(decor);
        assertEquals(host.app.getString(R.string.exit), bar.goBackButton.getText().toString());
        assertEquals(host.app.getString(R.string.chat_exit_or_continue_continue), bar.detailSubmitButton.getText().toString());
        for (View part : Arrays.asList(bar.titleTextView, bar.goBackButton, bar.detailSubmitButton)) assertTrue(util.OnScreen.whole(part));
        assertTrue(util.OnScreen.bounds(screen.toolbarContainer).bottom <= util.OnScreen.bounds(bar.titleTextView).top);
        // Exit asks first, in a sheet naming who added the user; cancel closes it and the group stays.
        bar.goBackButton.performClick();
        androidx.fragment.app.FragmentManager sheets = window.getChildFragmentManager();
        assertTrue(ChatHost.idleUntil(() -> sheets.findFragmentByTag("exit_block_group") != null));
        ExitOrBlockUserBottomSheet sheet = (ExitOrBlockUserBottomSheet) sheets.findFragmentByTag("exit_block_group");
        BottomSheetExitBlockUserBinding exit = DataBindingUtil.getBinding(sheet.requireView());
        util.OnScreen.layout(sheet.requireDialog().getWindow().getDecorView());
        assertEquals(host.app.getString(R.string.exit_or_block_description, "Team Seven"), exit.description.getText().toString());
        for (View part : Arrays.asList(exit.description, exit.exit, exit.exitAndBlock, exit.cancel)) assertTrue(util.OnScreen.whole(part));
        exit.cancel.performClick();
        assertTrue(ChatHost.idleUntil(() -> sheets.findFragmentByTag("exit_block_group") == null));
        bar.detailSubmitButton.performClick();
        assertTrue(ChatHost.idleUntil(() -> screen.exitContainer.getVisibility() == View.GONE));
        assertTrue(ChatHost.idleUntil(() -> host.backend.lastVariables("UpdateUserStatusMutation") != null));
        assertEquals(league.getUrl(), host.backend.lastVariables("UpdateUserStatusMutation").get("channelUrl").getAsString());
        assertEquals("Continue", host.backend.lastVariables("UpdateUserStatusMutation").get("statusType").getAsString());
        assertEquals(7, host.backend.lastVariables("UpdateUserStatusMutation").get("secondUserId").getAsInt());

        StandInStore.actAs("7", () -> league.freeze(null));
        assertTrue(ChatHost.idleUntil(() -> screen.groupFrozenText.getVisibility() == View.VISIBLE));
        assertEquals(Boolean.FALSE, vm.getCanUserSendMessage().get());
        util.OnScreen.layout(decor);
        assertEquals(host.app.getString(R.string.chat_group_frozen), screen.groupFrozenText.getText().toString());
        assertTrue(util.OnScreen.whole(screen.groupFrozenText));

        StandInStore.actAs("7", () -> league.unfreeze(null));
        assertTrue(ChatHost.idleUntil(() -> screen.groupFrozenText.getVisibility() == View.GONE));
        assertEquals(Boolean.TRUE, vm.getCanUserSendMessage().get());

        long mutedAt = System.currentTimeMillis();
        StandInStore.actAs("7", () -> league.muteUser("1001", "spoilers", 600, null));
        assertTrue(ChatHost.idleUntil(() -> screen.mutedMessageText.getVisibility() == View.VISIBLE));
        assertEquals(Boolean.FALSE, vm.getCanUserSendMessage().get());
        // The notice says when the mute ends.
        String until = ChatTimeUtils.getChatMuteEndTimeString(mutedAt + 600_000L);
        assertTrue(ChatHost.idleUntil(() -> screen.mutedMessageText.getText().toString().equals(
                host.app.getString(R.string.glMuteMsg, until) + " " + host.app.getString(R.string.glMuteKnowMore))));
        util.OnScreen.layout(decor);
        assertTrue(util.OnScreen.whole(screen.mutedMessageText));
    }

    @Test
    public void aUserMutedBeforeOpeningSeesTheNotice() throws Exception {
        host = ChatHost.start(1001);
        GroupChannel office = ChatServer.channel("Office XI", "GROUP_CHAT", false, "8", Arrays.asList("1001"));
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        office.receiveMessage("8", "Lunch?", "", null);
        // Another group's window keeps chat connected; the admin of this group mutes the user, who then opens it.
        GroupChatWindowFragment first = new GroupChatWindowFragment();
        first.setFlowState(new GroupChatFlowState(office.getUrl(), "chat_list"));
        host.show(first);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(first.getChatMessageRecyclerView()).contains("Lunch?")));
        long mutedAt = System.currentTimeMillis();
        StandInStore.actAs("7", () -> league.muteUser("1001", "spoilers", 600, null));
        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(league.getUrl(), "chat_list"));
        host.show(window);
        BaseGroupChatBinding screen = DataBindingUtil.getBinding(window.requireView());
        String until = ChatTimeUtils.getChatMuteEndTimeString(mutedAt + 600_000L);
        assertTrue(ChatHost.idleUntil(() -> screen.mutedMessageText.getText().toString().equals(
                host.app.getString(R.string.glMuteMsg, until) + " " + host.app.getString(R.string.glMuteKnowMore))));
        assertEquals(View.VISIBLE, screen.mutedMessageText.getVisibility());
    }
}
