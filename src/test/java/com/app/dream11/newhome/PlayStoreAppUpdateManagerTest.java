package com.app.dream11.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dream11.R;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A6: a priority-3 update on the home screen runs the flexible flow and offers a restart once downloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayStoreAppUpdateManagerTest.ShadowUpdateManagerFactory.class)
public class PlayStoreAppUpdateManagerTest {

    /** The Play Store on this host: the library's own FakeAppUpdateManager, handed out by its factory. */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowUpdateManagerFactory {
        static FakeAppUpdateManager playStore;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return playStore;
        }
    }

    @Test
    public void flexibleUpdateDownloadsAndRestartsFromTheSnackbar() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        FakeAppUpdateManager playStore = new FakeAppUpdateManager(home);
        playStore.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        playStore.setUpdatePriority(3);
        ShadowUpdateManagerFactory.playStore = playStore;
        List<Boolean> callbacks = new ArrayList<>();

        new PlayStoreAppUpdateManager(home, callbacks::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(true), callbacks);
        assertTrue(playStore.isConfirmationDialogVisible());
        playStore.userAcceptsUpdate();
        playStore.downloadStarts();
        playStore.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();

        View decor = home.getWindow().getDecorView();
        assertNotNull(findText(decor, home.getString(R.string.app_update_msg)));
        TextView restart = findText(decor, home.getString(R.string.app_update_restart));
        restart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(playStore.isInstallSplashScreenVisible());
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
