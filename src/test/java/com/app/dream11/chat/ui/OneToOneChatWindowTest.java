package com.app.dream11.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static util.Views.findText;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.ChatServer;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.MemberState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bindings.OneToOneChatBinding;

import util.Views;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * C5: a message request opened in the DM window shows the sender's message and the accept bar
 * (menu icon in its toolbar); accepting sends the request's channel to the backend, the user joins
 * it on the chat server and the bar goes. The toolbar's menu icon opens the chat's menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h667dp-xxhdpi")
public class OneToOneChatWindowTest {
    private ChatHost host;

    @After
    public void stop() {
        if (host != null) host.stop();
    }

    @Test
    public void aMessageRequestShowsItsMessageAndIsAccepted() throws Exception {
        host = ChatHost.start(1001);
        GroupChannel dm = ChatServer.dmRequest("2002", "1001", "Up for a head to head?");
        // The request as the backend keeps it (user 2002 sent it to user 1001 on that channel).
        host.backend.messageRequest(dm.getUrl(), 2002, 1001);

        OneToOneChatWindowFragment window = new OneToOneChatWindowFragment();
        window.setFlowState(new OneToOneChatFlowState(dm.getUrl(), false, "chat_list"));
        host.show(window);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Up for a head to head?")));
        assertTrue(window.requireView().findViewById(R.id.mi_menu) instanceof ImageView);
        String accept = host.app.getString(R.string.chat_request_accept);
        // The request bar is ready once it names who sent the request.
        String request = host.app.getString(R.string.one_to_one_request_from, "2002");
        assertTrue(ChatHost.idleUntil(() -> ChatHost.texts(window.requireView()).contains(request)));
        assertEquals(MemberState.INVITED, member(dm, "1001").getMemberState());
        // At a phone's size the request bar lies below the toolbar, Reject, Block and Accept with their words.
        View decor = host.home.getWindow().getDecorView();
        util.OnScreen.layout(decor);
        OneToOneChatBinding screen = DataBindingUtil.getBinding(window.requireView());
        assertTrue(util.OnScreen.bounds(screen.chatToolbarContainer).bottom <= util.OnScreen.bounds(screen.bottomAcceptanceContainer).top);
        for (int word : new int[] {R.string.chat_request_reject, R.string.chat_request_block, R.string.chat_request_accept}) {
            TextView button = findText(window.requireView(), host.app.getString(word));
            assertTrue(host.app.getString(word), button != null && util.OnScreen.whole(button));
        }

        TextView acceptButton = findText(window.requireView(), accept);
        assertNotNull(acceptButton);
        acceptButton.performClick();
        assertTrue(ChatHost.idleUntil(() -> host.backend.lastVariables("AcceptMessageRequest") != null));
        assertEquals(dm.getUrl(), host.backend.lastVariables("AcceptMessageRequest").get("channelUrl").getAsString());
        assertEquals("guid-2002", host.backend.lastVariables("AcceptMessageRequest").get("guid").getAsString());

        // The user joined the request's channel on the chat server: the window is open for chatting, with no request bar.
        assertTrue(ChatHost.idleUntil(() -> !ChatHost.texts(window.requireView()).contains(request)));
        assertFalse(ChatHost.texts(window.requireView()).contains(accept));
        assertEquals(MemberState.JOINED, member(dm, "1001").getMemberState());
    }

    private static Member member(GroupChannel channel, String userId) {
        for (Member member : channel.getMembers()) if (member.getUserId().equals(userId)) return member;
        return null;
    }

    @Test
    public void theToolbarMenuIconOpensTheChatMenu() throws Exception {
        host = ChatHost.start(1001);
        GroupChannel dm = ChatServer.channel("", "DM", false, "2002", Arrays.asList("1001", "2002"));
        dm.receiveMessage("2002", "Good game", "", null);
        OneToOneChatWindowFragment window = new OneToOneChatWindowFragment();
        window.setFlowState(new OneToOneChatFlowState(dm.getUrl(), false, "chat_list"));
        host.show(window);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Good game")));

        // The menu icon shows its image inside the screen, where a tap reaches it.
        ImageView menuIcon = window.requireView().findViewById(R.id.mi_menu);
        View decor = host.home.getWindow().getDecorView();
        util.OnScreen.layout(decor);
        assertTrue(util.OnScreen.whole(menuIcon));
        assertNotNull(menuIcon.getDrawable());
        menuIcon.performClick();
        assertTrue(ChatHost.idleUntil(() -> host.home.getSupportFragmentManager().findFragmentByTag("message_actions_dialog") != null));
        DialogFragment menu = (DialogFragment) host.home.getSupportFragmentManager().findFragmentByTag("message_actions_dialog");
        ChatHost.idle();
        // The menu lies along the screen's bottom and shows its rows' words whole.
        util.OnScreen.layout(menu.getDialog().getWindow().getDecorView());
        assertTrue(util.OnScreen.alongBottom(menu.requireView()));
        RecyclerView items = util.Views.find(menu.requireView(), RecyclerView.class);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) titles.addAll(ChatHost.texts(items.getChildAt(i)));
        assertTrue(titles.toString(), titles.contains(host.app.getString(2131886645)));
        assertTrue(util.OnScreen.whole(findText(menu.requireView(), host.app.getString(2131886645))));
    }

}
