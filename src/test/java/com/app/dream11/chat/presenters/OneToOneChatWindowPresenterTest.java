package com.app.dream11.chat.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestSupport;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.app.dream11.core.event.EventType;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.stub.backend.StandInBackend;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;

import common.AppComponent;
import common.DeepLinkingFeature;
import common.LinkPreviewFeature;
import common.ReactBridgeFeature;
import common.SocialFeature;
import com.app.dream11.model.FeatureUpdate;
import io.reactivex.observers.TestObserver;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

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

/** C5: opening a DM window loads the channel, then the other user's relationship from the backend decides the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class OneToOneChatWindowPresenterTest {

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
    public void openDmWithBothJoinedShowsTheInputBarAndTheOpponentsSkillScore() {
        SendbirdChatFeature chat = ChatTestSupport.connectedChat("42", "chat-token-42");
        // A DM (custom type "DM") on the chat server that both the current user and user 2002 have joined.
        AtomicReference<GroupChannel> made = new AtomicReference<>();
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType("DM");
        params.setDistinct(true);
        params.setUserIds(Collections.singletonList("2002"));
        GroupChannel.createChannel(params, (channel, e) -> made.set(channel));
        ChatTestSupport.idleUntil(() -> made.get() != null);
        backend.answer("GetOpponentInformationForChatWindow", "{\"user\":{\"__typename\":\"Opponent\",\"userGuid\":\"guid-2002\","
                + "\"relationStatus\":\"FOLLOWING\",\"skillScoreTotal\":{\"__typename\":\"SkillScoreTotal\",\"totalScore\":850},"
                + "\"headToHeadScore\":{\"__typename\":\"HeadToHeadScore\",\"self\":3,\"opponent\":1}}}");

        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        OneToOneChatWindowPresenter presenter = presenter(chat);
        // Opened from the profile screen, without the minimise button and the menu bar.
        presenter.onStart(new OneToOneChatFlowState(made.get().getUrl(), false, "profile", null, false, false, "none", "", null));
        OneToOneChatVM vm = presenter.pageVM;
        ChatTestSupport.idleUntil(() -> presenter.getUserGuid() != null);

        assertEquals(2002, presenter.getOneToOneChatChannel().getOpponent().getDream11UserId());
        assertEquals("guid-2002", presenter.getUserGuid());
        assertEquals("normal", presenter.getUserStatus(presenter.getOneToOneChatChannel(), presenter.getConnectionStatus()));
        assertEquals(app.getString(R.string.e_sports_skillscore, "850"), vm.getChatToolbarVM().getSubtitle().get());
        assertTrue(vm.getShouldShowChatInputbar().get());
        assertFalse(vm.getShouldShowBottomCTA().get());
        assertFalse(vm.getShouldShowBottomAcceptance().get());
        assertFalse(vm.getShouldShowBottomStateLoader().get());
        assertTrue(presenter.canUserSendMessage());
    }

    @Test
    public void acceptingAMessageRequestSendsItToTheBackendAndTellsTheApp() {
        SendbirdChatFeature chat = ChatTestSupport.connectedChat("42", "chat-token-42");
        // User 2002 starts a DM and invites the current user: a message request waiting for an answer.
        SendbirdChat.connect("2002", "chat-token-2002", (u, e) -> { });
        ChatTestSupport.idle();
        AtomicReference<GroupChannel> made = new AtomicReference<>();
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType("DM");
        GroupChannel.createChannel(params, (channel, e) -> made.set(channel));
        ChatTestSupport.idleUntil(() -> made.get() != null);
        AtomicReference<Boolean> invited = new AtomicReference<>();
        made.get().invite(Collections.singletonList("42"), e -> invited.set(e == null));
        ChatTestSupport.idleUntil(() -> invited.get() != null);
        SendbirdChat.connect("42", "chat-token-42", (u, e) -> { });
        ChatTestSupport.idle();
        backend.answer("GetOpponentInformationForChatWindow", "{\"user\":{\"__typename\":\"Opponent\",\"userGuid\":\"guid-2002\","
                + "\"relationStatus\":\"FOLLOWING\",\"skillScoreTotal\":null,\"headToHeadScore\":null}}");
        backend.answer("AcceptMessageRequest", "{\"acceptMessageRequestV2\":true}");
        backend.answer("UserTypeQuery", "{\"user\":{\"__typename\":\"Opponent\",\"userGuid\":\"guid-2002\",\"id\":2002,"
                + "\"userType\":\"NORMAL\",\"teamName\":\"Team Two\"}}");

        OneToOneChatWindowPresenter presenter = presenter(chat);
        presenter.onStart(new OneToOneChatFlowState(made.get().getUrl(), false, "request_center", null, false, false, "none", "", null));
        OneToOneChatVM vm = presenter.pageVM;
        ChatTestSupport.idleUntil(() -> vm.getShouldShowBottomAcceptance().get());
        assertFalse(vm.getShouldShowChatInputbar().get());
        assertEquals("request_received", presenter.getUserStatus(presenter.getOneToOneChatChannel(), presenter.getConnectionStatus()));

        TestObserver<FeatureUpdate> updates = AppComponent.getInstance().getProfileFeature().subscribeFeatureUpdate().test();
        presenter.acceptChannelInvitation();
        ChatTestSupport.idleUntil(() -> updates.valueCount() > 0);
        assertEquals(EventType.ONE_ON_ONE_REQUEST_ACCEPTED, updates.values().get(0).getEventType());
    }

    private static OneToOneChatWindowPresenter presenter(SendbirdChatFeature chat) {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ServiceFactory services = ServiceFactory.getInstance();
        ServiceProvider serviceProvider = new ServiceProvider(services.getServiceAccessor(), (Device) services.getDevice());
        return new OneToOneChatWindowPresenter(chat,
                new LinkPreviewFeature(app.getDataProvider(), serviceProvider), new DeepLinkingFeature(),
                AppComponent.getInstance().getLeagueListingFeature(), AppComponent.getInstance().getAppFeature(),
                new SocialFeature(app.getDataProvider(), serviceProvider, new SocialRepository()),
                AppComponent.getInstance().getProfileFeature(), new ResourceProvider(app),
                new ReactBridgeFeature(app.getDataProvider(), serviceProvider));
    }
}
