/*
 * Starts the app's React instance, takes FCPartnerAnalyticsModule from the context it creates, and
 * calls trackAnalytics with an event name and a one-entry parameter map. The test then checks that
 * the promise resolved and that the last event held by AnalyticsHub carries that name and
 * parameter.
 */
package jp.alneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;

import java.util.List;
import java.util.Map;

import common.AnalyticsEvent;
import o.AnalyticsHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCPartnerAnalyticsModuleTest {

    @Test
    public void partnerEventFromJsReachesTheAnalyticsHub() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        // The context is read straight after it is created, with no looper pumping, so it must
        // already exist at this point.
        FCPartnerAnalyticsModule module = manager.getCurrentReactContext().getNativeModule(FCPartnerAnalyticsModule.class);

        // Both callbacks are null, so the outcome is read only through isResolved.
        PromiseImpl promise = new PromiseImpl(null, null);
        module.trackAnalytics("video_started", Arguments.makeNativeMap(Map.of("matchId", "m-9")), promise);

        assertTrue(promise.isResolved());
        List<Object> events = AnalyticsHub.Companion.getInstance().trackedEvents();
        // Only the last event is read, so events the app tracked earlier do not affect the check.
        AnalyticsEvent last = (AnalyticsEvent) events.get(events.size() - 1);
        assertEquals("video_started", last.getEventName());
        assertEquals("m-9", last.getEventParams().get("matchId"));
    }
}
