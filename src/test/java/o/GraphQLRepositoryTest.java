package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest;
import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.Size;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.model.GetOtpRequest;
import com.app.dream11.stub.backend.StandInBackend;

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

/** One operation per group through the repository the app's HTTP client gives, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class GraphQLRepositoryTest {

    private final StandInBackend backend = new StandInBackend();
    private GraphQLApi api;

    @Before
    public void start() throws Exception {
        backend.start(0);
        api = HttpClientGraphQl.graphQlApi(new NetworkModule(RuntimeEnvironment.getApplication(), null).provideHttpClient());
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void loginSendsTheOtp() {
        GetOtpRequest request = new GetOtpRequest("9000000002", "site", new AppInfoRequest());
        assertEquals("true", api.sendOtp(request).blockingFirst().getVerifyMobileSendOTP().getSuccessful());
    }

    @Test
    public void sessionReadsTheUsersLanguage() {
        assertEquals("en", api.getUserLang().blockingFirst().getUserLangPref().getPreferredLang());
    }

    @Test
    public void homeFeedFindsTheTourNextMatch() {
        assertEquals(101, api.getFetchMatchInfo("site", 7).blockingFirst()
                .getTours().get(0).getNextActiveMatchDetails().getId());
    }

    @Test
    public void contestsAskWhetherRecurringContestsMayBeCreated() {
        backend.answer("CanCreateRecurringContests", "{\"canCreateRecurringContests\":true}");
        assertTrue(api.getCanCreateRecurringContests("group-1").blockingFirst().getCanCreateRecurringContests());
    }

    @Test
    public void offersKeepTheResultWrapperAndUnknownRedirectsParse() {
        backend.answer("MyPromotionsQuery", "{\"site\":{\"__typename\":\"Site\",\"promotionFeedBanners\":[{\"__typename\":\"Banner\","
                + "\"id\":5,\"title\":\"Offer\",\"isExternal\":false,\"redirectionType\":\"NEW_KIND\",\"redirectUrl\":null,"
                + "\"artwork\":[{\"__typename\":\"Artwork\",\"src\":\"a.png\"}]}]}}");
        ArgumentsHolder filters = new ArgumentsHolder(Size.values()[0], Collections.<FeedBannerType>emptyList(), new Date(0), new Date(), 7);
        com.apollographql.apollo.api.Response<?> result = api.getMyPromotions("site", filters, null).blockingFirst();
        assertFalse(result.hasErrors());
        assertTrue(result.getData().toString().contains("UNKNOWN__"));
    }

    @Test
    public void profileFollowAndBlock() {
        assertEquals("Followed", api.follow("guid-2").blockingFirst().getData().getFollow().getResponseMessage());
        assertEquals("Blocked", api.block(2002).blockingFirst().getBlockV2().getMessage());
    }

    @Test
    public void chatCountsRequestsAndUnreadMessages() {
        assertEquals(Integer.valueOf(2), api.getMessageRequestCount().blockingFirst().getMessageRequestCount());
        assertEquals(Integer.valueOf(3), api.getUnreadCountOfAGroup("group-1").blockingFirst().getChannelUnreadMessageCount());
    }

    @Test
    public void contactSyncListsTheMatchedUsers() {
        List<PhonebookSyncMutation.Edge> edges = api.syncPhonebook(java.util.Arrays.asList("9000000009", "9000000001"))
                .blockingFirst().getData().getPhoneBookSyncV1().getEdges();
        assertEquals(1, edges.size());
        assertEquals("User Two", edges.get(0).getUserFullName());
    }
}
