package com.app.dream11.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.ChatServer;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.ui.CustomEditTextView;
import com.sendbird.android.channel.GroupChannel;

import java.util.Arrays;

import o.ChatWindowInputBarBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C4: the group window opened on a channel with unread messages shows them all (first page), counts
 * them, and a text typed and sent goes to the server; a blank one is not sent.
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
    }
}
