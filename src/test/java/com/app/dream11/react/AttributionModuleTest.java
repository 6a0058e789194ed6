package com.app.dream11.react;

import static org.junit.Assert.assertEquals;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.integration.EventTracker;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.AnalyticsFactory;

@RunWith(RobolectricTestRunner.class)
public class AttributionModuleTest {

    @Test
    public void trackEventGoesToEachNamedTrackerWithStringProperties() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        D11ReactNativeAttributionModuleImpl module =
                manager.getCurrentReactContext().getNativeModule(D11ReactNativeAttributionModuleImpl.class);

        WritableMap properties = Arguments.createMap();
        properties.putString("plan", "gold");
        AnalyticsFactory.Core core = AnalyticsFactory.getInstance().getAnalytics().getCore();
        core.getSent().clear();
        module.trackEvent("Deposit", properties, Arguments.fromList(List.of("firebase", "unknown")));

        List<AnalyticsFactory.Sent> sent = core.getSent();
        assertEquals(2, sent.size());
        assertEquals(EventTracker.FIREBASE, sent.get(0).getTracker());
        assertEquals(EventTracker.APPSFLYER, sent.get(1).getTracker());
        assertEquals("gold", sent.get(0).getProperties().get("plan"));
    }
}
