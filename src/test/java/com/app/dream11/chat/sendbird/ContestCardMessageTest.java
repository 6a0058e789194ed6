package com.app.dream11.chat.sendbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.ChatServer;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.interfaces.IContestCardMessage;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.sendbird.android.channel.GroupChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o.Section;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C6/C12: contest cards in a group. Their data is held with the app's cipher, whose key is hidden, so
 * a card's data can't be read here: a card already in the group and one arriving while the window is
 * open are listed as cards without data, and the texts around them still show.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestCardMessageTest {
    private ChatHost host;

    @After
    public void stop() {
        if (host != null) host.stop();
    }

    @Test
    public void cardsThatCantBeReadAreListedAndTheChatGoesOn() throws Exception {
        host = ChatHost.start(1001);
        GroupChannel league = ChatServer.channel("Weekend league", "GROUP_CHAT", false, "7", Arrays.asList("1001", "8"));
        // The card is told apart by its custom type "CONTEST_CARD_MESSAGE" and carries its data as
        // an encoded string.
        league.receiveMessage("7", "Mega contest tonight", "CONTEST_CARD_MESSAGE", "c2VjcmV0LWNhcmQtZGF0YQ==");
        league.receiveMessage("7", "Join my contest", "", null);

        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(league.getUrl(), "chat_list"));
        host.show(window);
        // Waiting for the text that comes after the card shows that the list rendered past it.
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Join my contest")));

        league.receiveMessage("8", "Second contest", "CONTEST_CARD_MESSAGE", "b3RoZXItY2FyZA==");
        league.receiveMessage("8", "Joined!", "", null);
        assertTrue(ChatHost.idleUntil(() -> ChatHost.allTexts(window.getChatMessageRecyclerView()).contains("Joined!")));

        List<ChatMessageVM> rows = messages(window);
        List<IContestCardMessage> cards = new ArrayList<>();
        for (ChatMessageVM row : rows) {
            if (row.getIMessage() instanceof IContestCardMessage) cards.add((IContestCardMessage) row.getIMessage());
        }
        // Four rows: two cards and two plain texts.
        assertEquals(4, rows.size());
        assertEquals(2, cards.size());
        // A card whose data can't be read gives null for its contest card and is not dropped.
        for (IContestCardMessage card : cards) assertEquals(null, card.getContestCard());
    }

    /**
     * Flattens every section's items into one list in display order, casting each to
     * ChatMessageVM.
     */
    private static List<ChatMessageVM> messages(GroupChatWindowFragment window) {
        List<ChatMessageVM> rows = new ArrayList<>();
        GroupChatVM vm = (GroupChatVM) window.chatWindowPresenter.pageVM;
        for (Object section : vm.getBaseChatWindowVM().listOfSections()) {
            for (Object row : ((Section<?, ?>) section).getItems()) rows.add((ChatMessageVM) row);
        }
        return rows;
    }
}
