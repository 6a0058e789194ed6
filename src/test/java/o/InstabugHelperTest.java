/*
 * Checks how InstabugHelper and related classes drive the Instabug SDK under Robolectric. The
 * tests cover: a trace finished before it starts, non-fatal reports carrying user attributes given
 * at initialisation, trace migration into a cache keyed by session id, and manual session control
 * ending the running session. The assertions read sizes or last elements of lists the SDK exposes,
 * so entries left by earlier calls do not disturb them.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garmeza.react.InstaBugInvocationEvent;
import com.garmeza.react.InstabugCustomTrace;
import com.instabug.apm.APM;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceHandler;
import com.instabug.apm.cache.handler.executiontraces.TraceStore;
import com.instabug.apm.cache.model.ExecutionTrace;
import com.instabug.apm.configuration.ApmConfigurations;
import com.instabug.apm.configuration.ApmSettings;
import com.instabug.crash.CrashReporting;
import com.instabug.crash.models.IBGNonFatalException;
import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.sessioncontroller.ManualSessionControl;
import com.instabug.library.sessioncontroller.SessionController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.ErrorLogger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstabugHelperTest {

    @Test
    public void tracesEndInOrderAndNonFatalsCarryTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        // The attribute map sets userId to 42, which the non-fatal report below is expected to
        // carry.
        InstabugHelper.initialize(app, "token", InstaBugInvocationEvent.NONE, Map.of("userId", "42"),
                null, true, true, true, true, false);

        // a finish before its start is held back, then ends the flow right after the start
        InstabugHelper.finishTrace(InstabugCustomTrace.BundleLoadTime);
        // Ended flows are counted after the early finish, so the next check sees exactly one new
        // flow, caused by the start.
        int ended = APM.getEndedFlows().size();
        InstabugHelper.INSTANCE.startTrace(InstabugCustomTrace.BundleLoadTime);
        List<Map.Entry<String, Long>> flows = APM.getEndedFlows();
        assertEquals(ended + 1, flows.size());
        assertEquals("BundleLoadTime", flows.get(flows.size() - 1).getKey());

        // The exception goes through the app's ErrorLogger rather than straight to CrashReporting,
        // so the route to Instabug is covered too.
        ErrorLogger.logException(new IllegalStateException("boom"));
        List<IBGNonFatalException> reports = CrashReporting.getReports();
        IBGNonFatalException last = reports.get(reports.size() - 1);
        assertEquals("boom", last.getThrowable().getMessage());
        assertEquals("42", last.getUserAttributes().get("userId"));
        assertTrue(InstabugHelper.isCrashReportingEnabled());
    }

    @Test
    public void migratedTracesReachTheTraceCacheWithoutASessionCache() {
        List<ExecutionTrace> stored = new ArrayList<>(List.of(new ExecutionTrace("checkout")));
        // An in-memory trace store: getTraces returns a copy of up to maxCount traces from the
        // front, and deleteTraces removes the first count traces.
        TraceStore store = new TraceStore() {
            public List<ExecutionTrace> getTraces(long maxCount) {
                return new ArrayList<>(stored.subList(0, (int) Math.min(maxCount, stored.size())));
            }

            public void deleteTraces(int count) {
                stored.subList(0, count).clear();
            }
        };
        ApmConfigurations configurations = ApmSettings.create();
        // A batch size of 10 covers the single stored trace.
        configurations.setBatchSize(10);
        List<String> cached = new ArrayList<>();
        // The cache callback records the session id and trace name. Runnable::run runs tasks
        // inline, so migration is done before the assertion. The session-cache argument is null.
        new ExecutionTraceHandler((sessionId, trace) -> cached.add(sessionId + ":" + trace.getName()),
                store, configurations, Runnable::run, null).migrateTraces(() -> "old", () -> "new");
        // The trace is cached under new, the id from the second supplier, not old.
        assertEquals(List.of("new:checkout"), cached);
    }

    @Test
    public void switchingManualSessionControlOnStopsTheRunningSession() throws Exception {
        Instabug.setApplicationContext(RuntimeEnvironment.getApplication());
        SessionController.startSession();
        // Turning control_session_manually on through the config JSON is expected to end the
        // session started just above.
        ManualSessionControl.INSTANCE.handleConfigs(new JSONObject().put("control_session_manually", true));
        assertNull(InstabugCore.getRunningSession());
    }
}
