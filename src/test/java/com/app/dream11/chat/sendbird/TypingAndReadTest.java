/*
 * Opens a group window for user 1001 on a channel that holds two unread messages from member 7. It
 * checks reading and typing through the channel itself and through the window's BaseChatWindowVM,
 * which is reached via the presenter's page model. The window must show the last message before
 * the unread count is awaited at zero. Member 8's typing state is switched on and then off, and
 * the indicator has to follow it each time. A third message, from member 8, arrives while the
 * window is open; it must appear, and the count must return to zero.
 */
package com.app.dream11.chat.sendbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.ChatServer;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.StandInStore;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C9: opening a group with unread messages marks them read on the server; another member's typing
 * shows in the window and goes when they stop; a message arriving in the open window is read at once.
 */
@RunWith(RobolectricTestRunner.class)
public class TypingAndReadTest {
    /**
     * Null until the test starts the host; stop() checks for that.
     */
    private ChatHost host;

    @After
    public void stop() {
        if (host != null) host.stop();
    }

    @Test
    public void theOpenWindowReadsMessagesAndShowsWhoIsTyping() throws Exception {
        host = ChatHost.start(1001);
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        // Member 8 gets a user record before typing starts; the indicator text is only checked for
        // the word typing, not for a name.
        StandInStore.putUser("8", "Rohit", "", java.util.Collections.<String, String>emptyMap());
        league.receiveMessage("7", "Toss won", "", null);
        league.receiveMessage("7", "Batting first", "", null);

        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(league.getUrl(), "chat_list"));
        host.show(window);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Batting first")));
        // Reading happens after the window loads, so the count is awaited rather than asserted at
        // once.
        assertTrue(ChatHost.idleUntil(() -> league.getUnreadMessageCount() == 0));

        // The cast holds only because the page model of a group window is a GroupChatVM.
        BaseChatWindowVM vm = ((GroupChatVM) window.chatWindowPresenter.pageVM).getBaseChatWindowVM();
        league.setUserTyping("8", true);
        assertTrue(ChatHost.idleUntil(() -> vm.getShowTypingIndicator()));
        // The first argument puts the actual indicator text into the failure message.
        assertTrue(vm.getTypingIndicatorText(), vm.getTypingIndicatorText().contains("typing"));
        league.setUserTyping("8", false);
        assertTrue(ChatHost.idleUntil(() -> !vm.getShowTypingIndicator()));

        league.receiveMessage("8", "Six!", "", null);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Six!")));
        assertTrue(ChatHost.idleUntil(() -> league.getUnreadMessageCount() == 0));
        assertEquals(0, league.getUnreadMessageCount());
    }
}
