package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.chat.ChatHost;
import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.social.SocialHelper.ConnectionStatus;
import com.app.dream11.stub.backend.StandInBackend;

import java.util.ArrayList;
import java.util.List;

import common.ChatListPresenterProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A5: the follow button follows a user through the social API; tapping it while following asks to confirm, and the confirmed unfollow goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class FollowUnFollowPresenterTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start(0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** A recommended profile in slot 2 of the chat list, not yet followed. */
    private static final class Profile implements ProfileData {
        final ProfileData.Connection connection = new ProfileData.Connection(ConnectionStatus.FOLLOW, "guid-2002");
        final List<String> errors = new ArrayList<>();

        @Override public ProfileData.Connection connection() { return connection; }
        @Override public ProfileData.Feedback feedback() {
            return new ProfileData.Feedback() {
                @Override public void showMessage(String message) { }
                @Override public void showError(ErrorModel error) { errors.add(error.getMessage()); }
            };
        }
        @Override public String otherUserId() { return "2002"; }
        @Override public UserType userType() { return null; }
        @Override public Integer slotPosition() { return 2; }
        @Override public String source() { return "chat_list"; }
        @Override public boolean isFollowed() { return false; }
        @Override public String displayName() { return "Team Two"; }
    }

    @Test
    public void followThenConfirmedUnfollow() {
        FollowUnFollowPresenter presenter = new FollowUnFollowPresenter(ChatListPresenterProvider.instance().socialFeature());
        List<Object> events = new ArrayList<>();
        presenter.onResume(events::add, flowState -> { });
        presenter.onStart();
        FollowUnFollowVM vm = (FollowUnFollowVM) presenter.getPageVM();
        Profile profile = new Profile();
        presenter.bind(profile);
        assertEquals(ConnectionStatus.FOLLOW, vm.getStatusField().get());
        assertEquals("Team Two", vm.getSubtitle().get());

        // Tap while not following: the follow goes to the server and its answer is shown.
        vm.onFollowClicked();
        ChatHost.idleUntil(() -> vm.getStatusField().get() == ConnectionStatus.FOLLOWING);
        assertEquals(ConnectionStatus.FOLLOWING, vm.getStatusField().get());
        assertEquals(ConnectionStatus.FOLLOWING, profile.connection.getStatus());
        assertTrue(profile.errors.isEmpty());

        // Tap while following: no call, the screen is asked to confirm the unfollow (view event 1).
        vm.onFollowClicked();
        ChatHost.idleUntil(() -> !events.isEmpty());
        assertEquals(1, ((ViewEvent) events.get(events.size() - 1)).getType());
        assertEquals(ConnectionStatus.FOLLOWING, vm.getStatusField().get());

        // Confirmed: the unfollow goes to the server.
        presenter.showUnfollowDialog(true);
        presenter.fetchStatus();
        ChatHost.idleUntil(() -> vm.getStatusField().get() == ConnectionStatus.FOLLOW);
        assertEquals(ConnectionStatus.FOLLOW, profile.connection.getStatus());
        assertTrue(profile.errors.isEmpty());
    }
}
