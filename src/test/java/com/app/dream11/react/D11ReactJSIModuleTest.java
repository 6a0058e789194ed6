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
}
