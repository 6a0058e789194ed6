package com.app.dream11.fclogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.app.dream11.core.event.EventType;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.FlowState;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.ReactRootView;

import java.time.Duration;
import java.util.HashMap;

import util.Views;

import common.AppComponent;
import common.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A3: the screen opened for the FC_LOGIN_LOADER flow state (the "alneren_offers" link of a
 * logged-out user) shows the React login view under a Lottie loader; the React side hiding the
 * progress takes the loader away, and only the login flow's completion closes the screen (both
 * told by JS through the JSI module of the React host the view runs on).
 */
@RunWith(RobolectricTestRunner.class)
public class FCLoginLoaderActivityTest {

    @Test
    public void loaderOverTheReactViewGoesOnContentReadyAndTheScreenClosesOnLoginCompletion() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FCLoginLoaderActivity.class)
                .putExtra(com.app.dream11.dream11.BaseActivity.FLOW_STATE_KEY, new FlowState(FlowStates.FC_LOGIN_LOADER));
        // The loader's mark as the served Lottie library reads it: one layer of its own size.
        LottieComposition mark = LottieCompositionFactory.fromRawResSync(app, com.app.dream11.R.raw.d11_logo).getValue();
        assertEquals(1, mark.getLayers().size());
        assertFalse(mark.getBounds().isEmpty());
        FCLoginLoaderActivity activity = Robolectric.buildActivity(FCLoginLoaderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        D11FCLoginLoaderFragment fragment = (D11FCLoginLoaderFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.app.dream11.R.id.content_frame);
        assertNotNull("the loader fragment is in the screen's content frame", fragment);
        ViewGroup root = fragment.rootView;
        assertEquals(2, root.getChildCount());
        assertTrue(root.getChildAt(0) instanceof ReactRootView);
        View loader = root.getChildAt(1);
        assertTrue(((ViewGroup) loader).getChildAt(0) instanceof LottieAnimationView);
        // The loader shows that mark whole on the screen.
        LottieAnimationView shown = (LottieAnimationView) ((ViewGroup) loader).getChildAt(0);
        // Lottie hands the composition over from its loader thread.
        com.app.dream11.chat.ChatHost.idleUntil(() -> shown.getComposition() != null);
        assertSame(mark, shown.getComposition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(util.OnScreen.whole(shown));

        // Another part's update leaves the loader; JS hiding its progress removes it.
        AppComponent.getInstance().getSignupData().postFeatureUpdate(new FeatureUpdate(EventType.TEAM_SWITCH_SUCCESSFUL));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, root.getChildCount());
        D11ReactJSIModuleImpl js = ((ReactRootView) root.getChildAt(0)).getReactInstanceManager().getCurrentReactContext()
                .getNativeModule(D11ReactJSIModuleImpl.class);
        js.performAction("hide_progress_react_fragment", new HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, root.getChildCount());
        assertTrue(fragment.presenter.isLoaderRemoved());
        assertFalse(activity.isFinishing());

        js.performAction("fc_login_completed", new HashMap<>());
        assertTrue(activity.isFinishing());
        assertTrue(app.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("clearDeeplink", false));
    }
}
