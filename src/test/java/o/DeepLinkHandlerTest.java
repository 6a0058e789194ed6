package o;

import static org.junit.Assert.assertEquals;

import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.stub.backend.StandInBackend;
import com.app.dream11.utils.FlowStates;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A deep link handed to the handler the app's DI would build (the app's data provider and service
 * graph) opens the screen it names.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {

    /** Up before each application is created, so the app's services are built on its URL. */
    private static final StandInBackend backend = new StandInBackend();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aGroupInviteLinkOpensTheGroupInvite() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        IAppDataProvider data = DataHolderFactory.getInstance().getProvider();
        ServiceFactory factory = ServiceFactory.getInstance();
        ServiceProvider services = new ServiceProvider(factory.getServiceAccessor(), (Device) factory.getDevice());
        SessionState.setUserId("1001");
        DeepLinkHandler handler = new DeepLinkHandler(data, services);

        handler.handleDeepLink("https://www.fantasyapp.example/groups?id=g42", false);
        FlowState state = handler.resolveDeepLink(false).blockingFirst();

        assertEquals(FlowStates.GROUP_INVITE, state.getFlowState());
        assertEquals("g42", ((GroupInviteFlowState) state).getChatUrl());

        // A query part without a value (a bare flag) does not turn the link into a home link.
        handler.handleDeepLink("https://www.fantasyapp.example/groups?id=g43&invite", false);
        state = handler.resolveDeepLink(false).blockingFirst();
        assertEquals(FlowStates.GROUP_INVITE, state.getFlowState());
        assertEquals("g43", ((GroupInviteFlowState) state).getChatUrl());
    }

    /** A private-contest link opens contest creation for the match the backend finds by the link's tour and match. */
    @Test
    public void aPrivateContestLinkOpensContestCreationForItsMatch() {
        IAppDataProvider data = DataHolderFactory.getInstance().getProvider();
        ServiceFactory factory = ServiceFactory.getInstance();
        SessionState.setUserId("1001");
        DeepLinkHandler handler = new DeepLinkHandler(data, new ServiceProvider(factory.getServiceAccessor(), (Device) factory.getDevice()));

        handler.handleDeepLink("https://www.fantasyapp.example/cricket/privatecontest?tourId=7&matchId=101", false);
        FlowState state = handler.resolveDeepLink(false).blockingFirst();

        assertEquals(FlowStates.CREATE_PRIVATE_CONTEST, state.getFlowState());
        assertEquals(MatchStatus.NOT_STARTED, ((CreatePrivateContestFlowState) state).getMatchStatus());
        assertEquals("IND vs AUS", state.getExtras().getString("matchName"));
    }
}
