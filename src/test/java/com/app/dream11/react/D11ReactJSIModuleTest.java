package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReactContext;

import java.io.Serializable;
import java.util.HashMap;

import common.AppComponent;
import o.DeepLinkHandler;
import shared.ReactNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class D11ReactJSIModuleTest {

    @Test
    public void chatFocusEventsFromJsReachTheHomeScreen() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        ReactContext context = (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        D11ReactJSIModuleImpl module = context.getNativeModule(D11ReactJSIModuleImpl.class);

        HashMap<String, Serializable> group = new HashMap<>();
        group.put("groupId", "g1");
        module.triggerFromNative("CHAT_WINDOW_IN_FOCUS", group);
        assertTrue(home.isChatWindowInFocus());
        assertEquals("g1", home.getFocusedChatGroupId());

        module.triggerFromNative("CHAT_WINDOW_LOST_FOCUS", new HashMap<>());
        assertFalse(home.isChatWindowInFocus());

        module.triggerFromNative("CHAT_TAB_IN_FOCUS", new HashMap<>());
        assertTrue(ReactNavigator.INSTANCE.isChatTabFocused());
        module.triggerFromNative("CHAT_TAB_LOST_FOCUS", new HashMap<>());
        assertFalse(ReactNavigator.INSTANCE.isChatTabFocused());
    }

    /**
     * R2: onboarding finished in the JS onboarding journey is saved and settles the flags an
     * onboarding link held back; finished outside the journey only the saved flag changes; an
     * action JS does not name changes nothing.
     */
    @Test
    public void onboardingFromTheJourneyIsSavedAndSettlesTheLinksPendingFlags() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        ReactContext context = (ReactContext) home.getReactRootView().getReactInstanceManager().getCurrentReactContext();
        D11ReactJSIModuleImpl module = context.getNativeModule(D11ReactJSIModuleImpl.class);
        DeepLinkHandler links = AppComponent.getInstance().getDeepLinkHandler();
        links.handleDeepLink("https://www.fantasyapp.example/?showOnboarding=false", true);
        assertTrue(links.isFlagPending());

        HashMap<String, Serializable> done = new HashMap<>();
        done.put("onBoardingFlag", true);
        done.put("is_from_onboard_journey", true);
        module.performAction("updateOnBoarding", done);
        assertTrue(AppComponent.getInstance().getAppConfigStore().getSavedOnBoardingFlag());
        assertFalse(links.isFlagPending());

        links.setFlagPending(true);
        HashMap<String, Serializable> elsewhere = new HashMap<>();
        elsewhere.put("onBoardingFlag", false);
        elsewhere.put("is_from_onboard_journey", false);
        module.performAction("updateOnBoarding", elsewhere);
        assertFalse(AppComponent.getInstance().getAppConfigStore().getSavedOnBoardingFlag());
        assertTrue(links.isFlagPending());

        module.performAction("updateOnboarding", done);
        assertFalse(AppComponent.getInstance().getAppConfigStore().getSavedOnBoardingFlag());
        assertTrue(links.isFlagPending());
    }
}
