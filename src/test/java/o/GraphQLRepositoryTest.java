package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.chat.helpers.ChatContestCardQueryMapper;
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery;
import com.app.dream11.core.service.graphql.api.ContestShareQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes;
import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.Size;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.model.ContestModel;
import com.app.dream11.model.GetOtpRequest;
import com.app.dream11.stub.backend.BackendStore;
import com.app.dream11.stub.backend.StandInBackend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Operations of each group through the repository the app's HTTP client gives, against the stand-in
 * backend, which answers from what it holds and what the app sent it.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphQLRepositoryTest {

    private final StandInBackend backend = new StandInBackend();
    private GraphQLApi api;

    @Before
    public void start() throws Exception {
        backend.start(0);
        // The api is built only after the backend has started, from the HTTP client the network
        // module provides.
        api = HttpClientGraphQl.graphQlApi(new NetworkModule(RuntimeEnvironment.getApplication(), null).provideHttpClient());
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void loginSendsTheOtp() {
        GetOtpRequest request = new GetOtpRequest("9000000002", "site", new AppInfoRequest());
        // The OTP result reports success as the string true, not as a boolean.
        assertEquals("true", api.sendOtp(request).blockingFirst().getVerifyMobileSendOTP().getSuccessful());
    }

    @Test
    public void sessionReadsTheUsersLanguage() {
        assertEquals("en", api.getUserLang().blockingFirst().getUserLangPref().getPreferredLang());
    }

    @Test
    public void homeFeedFindsTheTourNextMatch() {
        // The first tour returned for tour 7 names match 101 as its next active match.
        assertEquals(101, api.getFetchMatchInfo("site", 7).blockingFirst()
                .getTours().get(0).getNextActiveMatchDetails().getId());
    }

    /** Recurring contests are for the group's admins: a member may not create them until made admin (the chat server is told). */
    @Test
    public void contestsAskWhetherRecurringContestsMayBeCreated() {
        List<String> operatorsMade = new ArrayList<>();
        // Only operatorsChanged is overridden, and only grants are recorded, as channel:userIds. A
        // later removal therefore leaves the list unchanged.
        backend.joinChatServer(new BackendStore.ChatServer() {
            @Override
            public void operatorsChanged(String channelUrl, List<String> userIds, boolean made) {
                if (made) operatorsMade.add(channelUrl + ":" + userIds);
            }
        });
        // The order matters: the answer is false before the admin grant, true after it, and false
        // again after the removal.
        assertFalse(api.getCanCreateRecurringContests("group-1").blockingFirst().getCanCreateRecurringContests());
        assertTrue(api.makeGroupAdmin("1001", "group-1").blockingFirst().getAddAdminInGroup().getSuccess());
        assertTrue(api.getCanCreateRecurringContests("group-1").blockingFirst().getCanCreateRecurringContests());
        // Exactly one grant reached the chat server: user 1001 on group-1. The removal two lines
        // below is dropped by the made check.
        assertEquals(Collections.singletonList("group-1:[1001]"), operatorsMade);
        api.removeAdminFromGroup("1001", "group-1").blockingFirst();
        assertFalse(api.getCanCreateRecurringContests("group-1").blockingFirst().getCanCreateRecurringContests());
    }

    @Test
    public void offersKeepTheResultWrapper() {
        ArgumentsHolder filters = new ArgumentsHolder(Size.values()[0], Collections.<FeedBannerType>emptyList(), new Date(0), new Date(), 7);
        // Unlike most calls here, getMyPromotions returns the Apollo Response itself. Errors are
        // therefore checked on the wrapper before the data is read.
        com.apollographql.apollo.api.Response<MyPromotionsQuery.Data> result = api.getMyPromotions("site", filters, null).blockingFirst();
        assertFalse(result.hasErrors());
        MyPromotionsQuery.PromotionFeedBanner banner = result.getData().getSite().getPromotionFeedBanners().get(0);
        assertEquals(RedirectionTypes.EXT_INSIDEAPP, banner.getRedirectionType());
    }

    /** The contest shared into a chat is found by its match and tour, each sent in its own slot. */
    @Test
    public void aSharedContestIsFoundByItsMatchAndTour() {
        ContestShareQuery.Contest contest = api.getContestShare("cricket", 101, 7, "c-1").blockingFirst().getData().getContest();
        assertEquals("WEEKEND49", contest.getInviteCode());
        assertEquals(101, contest.getMatch().getId());
        // This confirms that the tour went in its own tourId variable, read from the last
        // variables the backend saw for ContestShare.
        assertEquals(7, backend.lastVariables("ContestShare").get("tourId").getAsInt());
        // The chat card query takes the same match, tour and contest arguments and resolves the
        // same match 101.
        assertEquals(101, api.getDynamicContestChatCard("cricket", 101, 7, "c-1").blockingFirst().getContest().getMatch().getId());
    }

    /** The shared contest, made into the contest the chat card is built from, keeps its prize (not its entry fee). */
    @Test
    public void aSharedContestKeepsItsPrizeForTheChatCard() {
        ContestShareQuery.Contest contest = api.getContestShare("cricket", 101, 7, "c-1").blockingFirst().getData().getContest();
        // This maps the shared contest to the model the chat card uses. The 4000 prize must land
        // in prizeAmount, and the 49 fee stays in entryFee.
        ContestModel shared = ChatContestCardQueryMapper.INSTANCE.mapToContestModel(contest);
        assertEquals(4000.0, shared.getPrizeAmount().getAmount(), 0.0);
        assertEquals(49.0, shared.getEntryFee().getAmount(), 0.0);
    }

    /** Follow, unfollow, block and unblock change how the server relates the two users, and the profile reads it back. */
    @Test
    public void followAndBlockStateRoundTrips() {
        assertEquals("Followed", api.follow("guid-2002").blockingFirst().getData().getFollow().getResponseMessage());
        assertEquals(MyConnectionStatus.FOLLOWING, api.getMiniProfile(2002, false).blockingFirst().getUser().getRelationStatus());
        // Unfollowing returns the relation to FOLLOW, the status of a user who is not followed.
        assertEquals(MyConnectionStatus.FOLLOW, api.unfollow("guid-2002").blockingFirst().getData().getUnFollow().getStatus());
        // not followed any more: a second unfollow is refused
        assertTrue(refused(() -> api.unfollow("guid-2002").blockingFirst()));

        // The user is followed again so that the block below has a follow to end.
        api.follow("guid-2002").blockingFirst();
        assertEquals("Blocked", api.block(2002).blockingFirst().getBlockV2().getMessage());
        // the block ended the follow, and a blocked user can't be followed
        assertEquals(MyConnectionStatus.BLOCK, api.getOpponentInformation(2002).blockingFirst().getUser().getRelationStatus());
        assertTrue(refused(() -> api.follow("guid-2002").blockingFirst()));
        assertEquals(MyConnectionStatus.FOLLOW, api.unblock(2002).blockingFirst().getUnblock().getStatus());
        // Unblocking brings the relation back to FOLLOW, and a second unblock is refused, just
        // like the second unfollow above.
        assertTrue(refused(() -> api.unblock(2002).blockingFirst()));
    }

    /** The chat credentials are the signed-in user's: the user of the access token the app sends. */
    @Test
    public void chatCredentialsAreTheSignedInUsers() {
        backend.registerUser(42, null, "Team FortyTwo", "User FortyTwo");
        // This stores user 42's sign-in token under access_token in the app's preferences, so the
        // chat auth query that follows is made as user 42.
        common.DeviceInfoLoader.load(RuntimeEnvironment.getApplication()).getStorage().getPreferences()
                .putString("access_token", backend.signIn(42));
        ChatAuthParamsQuery.SendBirdToken token = api.getChatAuthParams().blockingFirst().getData().getMe().getSendBirdToken();
        assertEquals("42", token.getUserId());
        assertEquals("chat-token-42", token.getToken());
    }

    /** DM requests are counted while pending for the user; an answer changes the request (the chat server is told), once. */
    @Test
    public void messageRequestsAreCountedAndAnswered() {
        List<String> answered = new ArrayList<>();
        backend.joinChatServer(new BackendStore.ChatServer() {
            @Override
            public void requestAnswered(String channelUrl, String userId, boolean accepted) {
                answered.add(channelUrl + ":" + userId + ":" + accepted);
            }
        });
        backend.messageRequest("dm-1", 2002, 1001);
        backend.registerUser(7, null, "Team Seven", "User Seven");
        backend.messageRequest("dm-2", 7, 1001);
        backend.messageRequest("dm-3", 7, 2002);
        // Requests are dm-1 from 2002 to 1001, dm-2 from 7 to 1001 and dm-3 from 7 to 2002. Only
        // the two sent to user 1001 are counted, giving 2.
        assertEquals(Integer.valueOf(2), api.getMessageRequestCount().blockingFirst().getMessageRequestCount());

        // only the request's sender can be answered, and only once
        assertFalse(api.acceptMessageRequest("guid-7", "dm-1").blockingFirst());
        assertTrue(api.acceptMessageRequest("guid-2002", "dm-1").blockingFirst());
        // dm-1 was already accepted, so declining it now returns false.
        assertFalse(api.declineMessageRequest("guid-2002", "dm-1").blockingFirst());
        assertEquals(Integer.valueOf(1), api.getMessageRequestCount().blockingFirst().getMessageRequestCount());
        // After acceptance, dm-1 is the channel returned for starting a chat with 2002.
        assertEquals("dm-1", api.getChannelAndConnectionInfo("guid-2002").blockingFirst().getStartChat().getChannelInfo().getChannelUrl());

        assertTrue(api.declineMessageRequest("guid-7", "dm-2").blockingFirst());
        assertEquals(Integer.valueOf(0), api.getMessageRequestCount().blockingFirst().getMessageRequestCount());
        // A declined request leaves no channel for starting a chat with 7.
        assertEquals(null, api.getChannelAndConnectionInfo("guid-7").blockingFirst().getStartChat().getChannelInfo());
        // The chat server heard each successful answer once, in order: accepted, then declined.
        // The refused attempts sent nothing.
        assertEquals(java.util.Arrays.asList("dm-1:1001:true", "dm-2:1001:false"), answered);
    }

    /** A group's unread count is the others' messages the chat server reported since the user last read it. */
    @Test
    public void unreadMessagesOfAGroupAreCounted() {
        backend.chatMessagePosted("group-1", "2002");
        backend.chatMessagePosted("group-1", "1001");
        backend.chatMessagePosted("group-1", "2002");
        // The messages come from 2002, 1001 and 2002. The user's own message is not counted, so
        // the count is 2.
        assertEquals(Integer.valueOf(2), api.getUnreadCountOfAGroup("group-1").blockingFirst().getChannelUnreadMessageCount());
        backend.chatChannelRead("group-1", "1001");
        backend.chatMessagePosted("group-1", "7");
        // Reading the channel as 1001 resets the count, so only the later message from 7 counts,
        // giving 1.
        assertEquals(Integer.valueOf(1), api.getUnreadCountOfAGroup("group-1").blockingFirst().getChannelUnreadMessageCount());
    }

    /**
     * Returns true when the call throws any RuntimeException, which is how a refused blocking call
     * shows up here. Checked exceptions and Errors are not caught.
     */
    private static boolean refused(Runnable call) {
        try {
            call.run();
            return false;
        } catch (RuntimeException e) {
            return true;
        }
    }

    @Test
    public void contactSyncListsTheMatchedUsers() {
        List<PhonebookSyncMutation.Edge> edges = api.syncPhonebook(java.util.Arrays.asList("9000000009", "9000000001"))
                .blockingFirst().getData().getPhoneBookSyncV1().getEdges();
        // Of the two numbers synced, only one matches a registered user, whose full name is User
        // Two.
        assertEquals(1, edges.size());
        assertEquals("User Two", edges.get(0).getUserFullName());
    }
}
