/*
 * Drives a group chat screen through the Play in-app update flow. A Robolectric shadow of
 * AppUpdateManagerFactory hands every create call the library's FakeAppUpdateManager. The test
 * taps the update link once with no update on the fake store and once with an update available. It
 * then moves the fake through acceptance and download, and taps the snackbar's restart action.
 */
package com.app.dream11.newhome;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static util.Views.findText;

import android.content.Context;
import android.view.View;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestSupport;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.groups.GroupActivity;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.sendbird.android.channel.GroupChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A6: the app's update link tapped in a group chat runs the Play in-app update: the flexible flow
 * is offered, and once downloaded a snackbar restarts the app into the update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayStoreAppUpdateManagerTest.ShadowUpdateManagerFactory.class)
public class PlayStoreAppUpdateManagerTest {

    /** The Play Store on this host: the library's own FakeAppUpdateManager, handed out by its factory. */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowUpdateManagerFactory {
        /**
         * Static because the shadowed create method has no instance; it keeps whatever the last
         * test stored until overwritten.
         */
        static FakeAppUpdateManager playStore;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            // The context is ignored, so every caller gets the same fake, or null if none was
            // stored.
            return playStore;
        }
    }

    private static final String UPDATE_LINK = "https://www.fantasyapp.example/update-app";

    @Test
    public void theUpdateLinkInAChatRunsTheFlexibleUpdate() {
        ChatTestSupport.connectedChat("42", "chat-token-42");
        GroupChannel group = ChatTestSupport.serverGroup("Weekend league", "7");
        FakeAppUpdateManager playStore = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // Stored before the activity is built below, so any manager requested while the activity
        // or fragment starts is already this fake.
        ShadowUpdateManagerFactory.playStore = playStore;
        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).setup().get();
        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(group.getUrl(), "chat_list"));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, window).commitNow();
        // The clicks below go through this presenter field, so nothing runs until it is non-null.
        ChatTestSupport.idleUntil(() -> window.chatWindowPresenter != null);

        // No update on the store: the link shows nothing.
        window.chatWindowPresenter.onLinkClicked(UPDATE_LINK);
        ChatTestSupport.idle();
        // With no update reported, no flow may start, so the fake's confirmation dialog must stay
        // hidden.
        assertFalse(playStore.isConfirmationDialogVisible());

        // Reports available version code 2, with the flexible type allowed and priority 3, before
        // the link is tapped again.
        playStore.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        playStore.setUpdatePriority(3);
        window.chatWindowPresenter.onLinkClicked(UPDATE_LINK);
        ChatTestSupport.idleUntil(playStore::isConfirmationDialogVisible);
        // These calls step the fake through acceptance, download start and download completion,
        // notifying its install-state listeners at each step.
        playStore.userAcceptsUpdate();
        playStore.downloadStarts();
        playStore.downloadCompletes();
        ChatTestSupport.idle();

        View decor = activity.getWindow().getDecorView();
        assertNotNull(findText(decor, activity.getString(R.string.app_update_msg)));
        // findText returns null when the text is absent, so a missing restart action fails here.
        findText(decor, activity.getString(R.string.app_update_restart)).performClick();
        ChatTestSupport.idle();
        // The fake shows its install splash screen once the update is completed, so this proves
        // the restart tap completed it.
        assertTrue(playStore.isInstallSplashScreenVisible());
    }

}
