package com.app.dream11.chat.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static util.Views.findText;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.ChatServer;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.chat.viewmodels.GroupJoinVM;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StandInStore;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import o.AppService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * C10: the chat tab opened by a group invite link shows the group's preview sheet (once per link)
 * with the group's name, member count, a tile per loaded member ("+N" for the rest) and Join button;
 * joining makes the user a member on the server and opens the group with its id.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinBottomSheetTest {
    private ChatHost host;

    @After
    public void stop() {
        if (host != null) host.stop();
    }

    @Test
    public void anInviteLinkShowsThePreviewAndJoiningOpensTheGroup() throws Exception {
        host = ChatHost.start(1001);
        // The server's config keeps the chat session when a screen lets go of the connection.
        host.app.getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("enable_sendbird_local_caching", true).commit();
        for (String id : Arrays.asList("7", "8", "9", "10", "11")) {
            StandInStore.putUser(id, "Team " + id, "", Collections.<String, String>emptyMap());
        }
        GroupChannel league = ChatServer.channel("Weekend League", "GROUP_CHAT", true, "7", Arrays.asList("8", "9", "10", "11"));

        GroupInviteFlowState invite = new GroupInviteFlowState(league.getUrl());
        invite.putExtra("timeStamp", "1700000000");
        ChatListFragment list = new ChatListFragment();
        list.setFlowState(invite);
        host.home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, list, D11ReactJSIModuleImpl.CHAT_LIST_FRAGMENT_TAG).commitNow();
        assertTrue(ChatHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GroupJoinBottomSheet
                && ((GroupJoinBottomSheet) ShadowDialog.getLatestDialog()).getPageVM().getChatChannel() != null));
        GroupJoinBottomSheet sheet = (GroupJoinBottomSheet) ShadowDialog.getLatestDialog();
        GroupJoinVM vm = sheet.getPageVM();
        assertEquals("Weekend League", vm.getGroupName());
        assertEquals(5, vm.getGroupMemberCount());

        // The tab coming into focus again with the same link shows no second preview.
        host.jsi().triggerFromNative("CHAT_TAB_IN_FOCUS", new HashMap<String, Serializable>());
        ChatHost.idle();
        assertSame(sheet, ShadowDialog.getLatestDialog());

        // The sheet shows the group's name, its member count and the Join button, which joins.
        List<String> shown = ChatHost.texts(sheet.getViewBinding().getRoot());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Weekend League", "5 members")));
        // The member grid: a tile per loaded member (the sheet loads three), then "+2" for the rest.
        assertEquals(Arrays.asList("Team 7", "Team 8", "Team 9", "+2"), ChatHost.allTexts(sheet.getViewBinding().membersList));
        // On screen it is a bottom sheet with its close mark whole.
        util.OnScreen.layout(sheet.getWindow().getDecorView());
        assertTrue(util.OnScreen.alongBottom(sheet.getViewBinding().getRoot()));
        assertTrue(util.OnScreen.whole(sheet.getViewBinding().closeButton)
                && ((android.widget.ImageView) sheet.getViewBinding().closeButton).getDrawable() != null);
        String join = host.app.getString(com.app.dream11.R.string.join);
        findText(sheet.getViewBinding().getRoot(), join).performClick();
        assertTrue(ChatHost.idleUntil(() -> !sheet.isShowing()));
        assertTrue(league.getMembers().stream().anyMatch(m -> "1001".equals(m.getUserId())));
        Intent opened = shadowOf(host.home).getNextStartedActivity();
        o.ReactRoute route = (o.ReactRoute) opened.getSerializableExtra(ReactHomeActivity.EXTRA_ROUTE);
        assertEquals("GroupChatWindow", route.getRoute());
        assertEquals(league.getUrl(), route.getParams().get("groupId"));
    }

}
