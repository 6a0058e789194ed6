package com.app.dream11.chat.reaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestSupport;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.models.BaseChatMessage;
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.stub.backend.StandInBackend;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.message.ReactionEventAction;

import common.SocialFeature;
import io.reactivex.observers.TestObserver;

import java.util.ArrayList;

import o.Device;
import o.ResourceProvider;
import o.ServiceProvider;
import o.SocialRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C8: the users who reacted to a chat message are listed by the reaction listing presenter, current user first. */
@RunWith(RobolectricTestRunner.class)
public class ChatReactionListingPresenterTest {

    /**
     * JUnit builds a new test object for each test method, so every test gets its own backend
     * instance.
     */
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start(0);
    }

    @After
    public void stop() {
        // Stopping it after every test means a backend started for one test is not left running
        // into the next.
        backend.stop();
    }

    @Test
    public void reactingUsersOfAMessageAreListedWithTheCurrentUserFirst() {
        SendbirdChatFeature chat = ChatTestSupport.connectedChat("42", "chat-token-42");
        GroupChannel group = ChatTestSupport.serverGroup("Weekend league", "7");
        // getGroupById delivers the channel later, so the observer is polled on the looper until a
        // value arrives.
        TestObserver<IChatChannel> opened = chat.getGroupById(group.getUrl()).test();
        ChatTestSupport.idleUntil(() -> opened.valueCount() > 0);
        IChatChannel channel = opened.values().get(0);
        // The send emits more than one event; the test reads the one at index 1, whose message
        // carries the id that the reactions are applied to.
        TestObserver<ChatChannelMessageEvent> sent = channel.sendTextMessage("Captain is Kohli", null, "", null).test();
        ChatTestSupport.idleUntil(sent::isTerminated);
        BaseChatMessage chatMessage = (BaseChatMessage) sent.values().get(1).getMessage();
        BaseMessage message = chatMessage.getSendbirdBaseMessage();

        // User 7 reacted first (arrives as a realtime reaction event), then the current user reacts in the channel.
        message.applyReactionEvent(new ReactionEvent(message.getMessageId(), "trophy", "7", ReactionEventAction.ADD, 1L));
        // The current user's reaction goes to the server through the channel, and the event it
        // returns is then applied to the local message by hand; the assertion expects
        // applyReactionEvent to return true for it.
        TestObserver<ReactionEvent> mine = channel.addMessageReaction(message, "trophy").test();
        ChatTestSupport.idleUntil(() -> mine.valueCount() > 0);
        mine.assertNoErrors();
        assertTrue(message.applyReactionEvent(mine.values().get(0)));
        ChatReactionData reactionData = chatMessage.getReactionData(message);
        // Both reactions use the key "trophy", so they form one reaction model that holds users 7
        // and 42.
        assertEquals(1, reactionData.getReactionModelList().size());

        // The two reacting users as the backend keeps them.
        backend.registerUser(7, null, "Team Seven", "User Seven");
        backend.registerUser(42, null, "Team FortyTwo", "Me");
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ServiceFactory services = ServiceFactory.getInstance();
        SocialFeature socialFeature = new SocialFeature(app.getDataProvider(),
                new ServiceProvider(services.getServiceAccessor(), (Device) services.getDevice()), new SocialRepository());
        ChatReactionListingPresenter presenter = new ChatReactionListingPresenter(socialFeature, new ResourceProvider(app));
        presenter.onStart(new ChatReactionUserListingFlowState(new ArrayList<>(reactionData.getReactionModelList()),
                message.getMessageId(), group.getUrl(), "42", false));
        ChatReactionListingVM vm = presenter.pageVM;
        // Users load asynchronously, so the test waits for a non-empty list before it asserts.
        ChatTestSupport.idleUntil(() -> !vm.getUserList().isEmpty());

        // User 7 reacted first, yet user 42 comes first in the list and shows the "you" string in
        // place of a team name.
        assertEquals(2, vm.getUserList().size());
        ChatReactionUserItemVM first = vm.getUserList().get(0);
        assertTrue(first.isSelfUser());
        assertEquals(Integer.valueOf(42), first.getUserId());
        assertEquals(app.getString(R.string.coach_status_you), first.getTeamNameText());
        ChatReactionUserItemVM other = vm.getUserList().get(1);
        assertEquals("Team Seven", other.getTeamNameText());
        assertEquals("guid-7", other.getUserGuid());
        assertEquals("trophy", other.getReactionKey());
        // With only two users and no more pages to fetch, loading has finished and pagination is
        // off.
        assertFalse(vm.isLoading().get());
        assertFalse(vm.isPaginationEnabled().get());
    }
}
