package com.instabug.apm.appflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.garmeza.react.InstaBugInvocationEvent;
import com.garmeza.react.InstabugCustomTrace;
import com.instabug.apm.appflow.di.AppFlowServiceLocator;
import com.instabug.apm.appflow.model.AppFlowSpan;
import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.configuration.ApmConfigurations;
import com.instabug.apm.configuration.ApmSettings;
import com.instabug.apm.di.ApmDependencyRegistry;
import com.instabug.apm.handler.session.SessionObserverRegistry;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import o.InstabugHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    @Test
    public void aTraceStartedAndFinishedIsRecordedAsAnEndedFlowOfTheSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InstabugHelper.initialize(app, "token", InstaBugInvocationEvent.NONE, Map.of("userId", "42"),
                null, true, true, true, true, false);

        // the server's part: APM and app flows on for this app, then the SDK refreshes tracking
        ApmConfigurations apm = ApmDependencyRegistry.getApmConfigurationProvider();
        ApmSettings.set(apm, "ApmEnabled", true);
        ApmSettings.set(apm, "AppFlowEnabled", true);
        ApmSettings.set(apm, "ApmFeatureEnabled", true);
        AppFlowServiceLocator.INSTANCE.getConfigurationAdapter()
                .applyJson(new JSONObject("{\"traces\":{\"enabled\":true}}"));
        AppFlowServiceLocator.INSTANCE.getManager().refreshTracking();
        ApmDependencyRegistry.getSessionHandler();

        InstabugHelper.INSTANCE.startTrace(InstabugCustomTrace.BundleLoadTime);
        // a session starts while the flow runs: the active flow moves into it
        String sessionId = "session-" + UUID.randomUUID();
        SessionObserverRegistry.notifyNewSessionStarted(() -> sessionId, null);
        InstabugHelper.finishTrace(InstabugCustomTrace.BundleLoadTime);
        AppFlowServiceLocator.INSTANCE.getExecutor().submit(() -> null).get(10, TimeUnit.SECONDS);

        SessionCacheModel session = new SessionCacheModel(sessionId);
        AppFlowServiceLocator.INSTANCE.getSessionMapping().updateSession(sessionId, session);
        List<AppFlowSpan> flows = session.getAppFlows();
        assertEquals(1, flows.size());
        assertEquals("BundleLoadTime", flows.get(0).getName());
        assertNotNull("the flow was ended", flows.get(0).getDuration());
    }
}
