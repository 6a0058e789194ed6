package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.integration.EventTracker;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.AnalyticsFactory;

@RunWith(RobolectricTestRunner.class)
public class AttributionModuleTest {

    private DreamApplication app;

    @Before
    public void application() {
        app = (DreamApplication) RuntimeEnvironment.getApplication();
    }

    private D11ReactNativeAttributionModuleImpl moduleFromTheReactHost() {
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        return manager.getCurrentReactContext().getNativeModule(D11ReactNativeAttributionModuleImpl.class);
    }

    @Test
    public void trackEventGoesToEachNamedTrackerWithStringProperties() {
        D11ReactNativeAttributionModuleImpl module = moduleFromTheReactHost();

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

    @Test
    public void launchLinkUtmValuesReachJsAndTheDeviceIdIsKept() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.app-site.example/home?utm_source=newsletter&utm_campaign=final&utm_medium=email"))
                .setClass(app, ReactHomeActivity.class);
        Robolectric.buildActivity(ReactHomeActivity.class, link).setup();
        D11ReactNativeAttributionModuleImpl module = moduleFromTheReactHost();

        PromiseImpl source = new PromiseImpl(null, null);
        module.utmSource(source);
        assertEquals("newsletter", source.getValue());
        PromiseImpl all = new PromiseImpl(null, null);
        module.getUTMParamsdictionaryValue(all);
        ReadableMap utm = (ReadableMap) all.getValue();
        assertEquals("final", utm.getString("utm_campaign"));
        assertEquals("email", utm.getString("utm_medium"));
        assertEquals("", utm.getString("utm_term"));

        // no referral code stored: the request still settles (the attribution service refuses)
        PromiseImpl referral = new PromiseImpl(null, null);
        module.appsFlyereferralLink(referral);
        assertTrue(referral.isSettled());
        assertFalse(referral.isResolved());

        PromiseImpl first = new PromiseImpl(null, null);
        PromiseImpl second = new PromiseImpl(null, null);
        module.uniqueDeviceID(first);
        module.uniqueDeviceID(second);
        assertNotNull(first.getValue());
        assertEquals(first.getValue(), second.getValue());
        assertEquals(first.getValue(), app.getSharedPreferences("d11_analytics", 0).getString("install_id", null));
    }
}
