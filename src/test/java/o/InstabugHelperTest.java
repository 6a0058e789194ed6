package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garmeza.react.InstaBugInvocationEvent;
import com.garmeza.react.InstabugCustomTrace;
import com.instabug.apm.APM;
import com.instabug.crash.CrashReporting;
import com.instabug.crash.models.IBGNonFatalException;

import java.util.List;
import java.util.Map;

import common.ErrorLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstabugHelperTest {

    @Test
    public void tracesEndInOrderAndNonFatalsCarryTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        InstabugHelper.initialize(app, "token", InstaBugInvocationEvent.NONE, Map.of("userId", "42"),
                null, true, true, true, true, false);

        // a finish before its start is held back, then ends the flow right after the start
        InstabugHelper.finishTrace(InstabugCustomTrace.BundleLoadTime);
        int ended = APM.getEndedFlows().size();
        InstabugHelper.INSTANCE.startTrace(InstabugCustomTrace.BundleLoadTime);
        List<Map.Entry<String, Long>> flows = APM.getEndedFlows();
        assertEquals(ended + 1, flows.size());
        assertEquals("BundleLoadTime", flows.get(flows.size() - 1).getKey());

        ErrorLogger.logException(new IllegalStateException("boom"));
        List<IBGNonFatalException> reports = CrashReporting.getReports();
        IBGNonFatalException last = reports.get(reports.size() - 1);
        assertEquals("boom", last.getThrowable().getMessage());
        assertEquals("42", last.getUserAttributes().get("userId"));
        assertTrue(InstabugHelper.isCrashReportingEnabled());
    }
}
