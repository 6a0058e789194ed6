package com.app.dream11.chat.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.dream11.chat.ChatTestSupport;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.presenters.GroupJoinPresenter;
import com.app.dream11.chat.viewmodels.GroupJoinVM;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.stub.backend.StandInBackend;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C10: an invite link to a group the user is not in shows the group preview sheet; joining opens the group. */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinBottomSheetTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start(0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void invitePreviewShowsMembersAndJoinOpensTheGroup() {
        SendbirdChatFeature chat = ChatTestSupport.connectedChat("1001", "local-chat-token");
        // A public group on the chat server with five other members; user 1001 made it and left it to it.
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setName("Weekend League");
        params.setCustomType("GROUP_CHAT");
        params.setPublic(true);
        params.setUserIds(Arrays.asList("u2", "u3", "u4", "u5", "u6"));
        AtomicReference<GroupChannel> made = new AtomicReference<>();
        GroupChannel.createChannel(params, (channel, e) -> made.set(channel));
        ChatTestSupport.idleUntil(() -> made.get() != null);
        GroupChannel group = made.get();
        AtomicReference<Object> left = new AtomicReference<>();
        group.leave(e -> left.set(e == null ? "ok" : e));
        ChatTestSupport.idleUntil(() -> left.get() != null);
        assertEquals("ok", left.get());

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AtomicReference<GroupChatFlowState> opened = new AtomicReference<>();
        GroupJoinBottomSheet sheet = new GroupJoinBottomSheet(activity, new GroupInviteFlowState(group.getUrl()), opened::set);
        sheet.setGroupJoinPresenter(new GroupJoinPresenter(chat));
        sheet.show();
        ChatTestSupport.idleUntil(() -> sheet.getPageVM() != null && sheet.getPageVM().getChatChannel() != null);

        // The preview: the group's name and size, three members and a "+3" tile in the member grid.
        GroupJoinVM vm = sheet.getPageVM();
        assertEquals("Weekend League", vm.getGroupName());
        assertEquals(6 - 1, vm.getGroupMemberCount());
        assertEquals(3, vm.getMemberList().size());
        assertNotNull(sheet.getViewBinding());
        assertEquals(4, sheet.getViewBinding().membersList.getAdapter().getItemCount());

        // The join button: 1001 joins the group on the server, the sheet closes and the group is opened.
        vm.getGroupJoinHandler().onJoinRequested();
        ChatTestSupport.idleUntil(() -> opened.get() != null);
        assertEquals(group.getUrl(), opened.get().getChatUrl());
        assertFalse(sheet.isShowing());
        assertTrue(group.getMembers().stream().anyMatch(m -> "1001".equals(m.getUserId())));
    }
}
