package com.app.dream11.social.profilerecommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.dream11.chat.ChatHost;
import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.social.SocialHelper.ConnectionStatus;
import com.app.dream11.stub.backend.StandInBackend;

import java.util.ArrayList;
import java.util.List;

import o.ProfileData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A5: the follow button component, given a blocked profile, asks to unblock before it follows; then its button follows and unfollows. */
@RunWith(RobolectricTestRunner.class)
public class FollowUnFollowComponentTest {
    private final StandInBackend backend = new StandInBackend();

    @Before
    public void start() throws Exception {
        backend.start(0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** A profile the user has blocked. */
    private static final class BlockedProfile implements ProfileData {
        final ProfileData.Connection connection = new ProfileData.Connection(ConnectionStatus.BLOCK, "guid-3003");
        final List<String> errors = new ArrayList<>();

        @Override public ProfileData.Connection connection() { return connection; }
        @Override public ProfileData.Feedback feedback() {
            return new ProfileData.Feedback() {
                @Override public void showMessage(String message) { }
                @Override public void showError(ErrorModel error) { errors.add(error.getMessage()); }
            };
        }
        @Override public String otherUserId() { return "3003"; }
        @Override public UserType userType() { return null; }
        @Override public Integer slotPosition() { return 1; }
        @Override public String source() { return "profile_recommendation"; }
        @Override public boolean isFollowed() { return false; }
        @Override public String displayName() { return "Team Three"; }
    }

    /** Tapping the button of a blocked user asks to unblock: closing the sheet changes nothing, its "Unblock & Follow" button unblocks; then the button follows and unfollows. */
    @Test
    public void aBlockedUsersButtonOpensTheUnblockSheet() {
        // User 3003 as the backend keeps them, blocked earlier by the signed-in user through the app's API.
        backend.registerUser(3003, null, "Team Three", "User Three");
        o.HttpClientGraphQl.graphQlApi(com.app.dream11.core.factory.ServiceFactory.getInstance().getServiceAccessor().getHttpClient())
                .block(3003).blockingFirst();
        android.content.Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        com.app.dream11.dream11.ReactHomeActivity home = org.robolectric.Robolectric
                .buildActivity(com.app.dream11.dream11.ReactHomeActivity.class, launch).setup().get();
        FollowUnFollowComponent component = new FollowUnFollowComponent(home);
        // Shown on the screen, as the profile cards that hold it are.
        ((android.view.ViewGroup) home.findViewById(android.R.id.content)).addView(component);
        BlockedProfile profile = new BlockedProfile();
        component.setData(profile);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Drawn at phone size: the button shows its word for the blocked user, inside the screen, the name under it.
        util.OnScreen.layout(home.getWindow().getDecorView());
        android.widget.Button button = util.Views.find(component, android.widget.Button.class);
        assertEquals("Unblock", button.getText().toString());
        assertTrue(util.OnScreen.whole(button));
        assertNotNull(util.Views.findText(component, "Team Three"));

        button.performClick();
        ChatHost.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("unblock_user") != null);
        androidx.fragment.app.DialogFragment sheet =
                (androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag("unblock_user");
        common.ActionDialogBinding binding = androidx.databinding.DataBindingUtil.getBinding(sheet.requireView());
        binding.executePendingBindings();
        // The sheet as shown: its title, the question naming the user, two labelled buttons and a close mark.
        assertEquals("Confirm", binding.titleView.getText().toString());
        assertEquals("Are you sure you want to unblock Team Three?", binding.messageView.getText().toString());
        assertEquals(binding.secondaryButton, util.Views.findText(sheet.requireView(), "Unblock"));
        assertEquals(binding.primaryButton, util.Views.findText(sheet.requireView(), "Unblock & Follow"));
        assertNotNull(binding.closeView.getCompoundDrawablesRelative()[0]);

        // Closed by mistake: no call, still blocked.
        binding.closeView.performClick();
        ChatHost.idleUntil(() -> !sheet.isAdded());
        assertEquals(ConnectionStatus.BLOCK, profile.connection.getStatus());

        button.performClick();
        ChatHost.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("unblock_user") != null
                && home.getSupportFragmentManager().findFragmentByTag("unblock_user") != sheet);
        androidx.fragment.app.DialogFragment again =
                (androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag("unblock_user");
        common.ActionDialogBinding second = androidx.databinding.DataBindingUtil.getBinding(again.requireView());
        second.executePendingBindings();
        util.Views.findText(again.requireView(), "Unblock & Follow").performClick();
        ChatHost.idleUntil(() -> profile.connection.getStatus() != ConnectionStatus.BLOCK);
        assertEquals(ConnectionStatus.FOLLOW, profile.connection.getStatus());
        ChatHost.idleUntil(() -> "Follow".contentEquals(button.getText()));

        // Unblocked: a tap follows; a tap on "Following" asks: "No" closes the question and keeps
        // following, confirming unfollows.
        button.performClick();
        ChatHost.idleUntil(() -> "Following".contentEquals(button.getText()));
        assertEquals(ConnectionStatus.FOLLOWING, profile.connection.getStatus());
        button.performClick();
        ChatHost.idle();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.findViewById(com.app.dream11.R.id.right_button).performClick();
        ChatHost.idle();
        assertFalse(ask.isShowing());
        assertEquals(ConnectionStatus.FOLLOWING, profile.connection.getStatus());
        button.performClick();
        ChatHost.idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.app.dream11.R.id.left_button).performClick();
        ChatHost.idleUntil(() -> "Follow".contentEquals(button.getText()));
        assertEquals(ConnectionStatus.FOLLOW, profile.connection.getStatus());
        assertTrue(profile.errors.toString(), profile.errors.isEmpty());
    }
}
