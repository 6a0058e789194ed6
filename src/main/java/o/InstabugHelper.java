/*
 * Wraps the Instabug SDK behind static on/off flags that initialize sets once. If initialize is
 * never called, or is called with Instabug disabled, every gated call does nothing. Custom APM
 * traces are matched through two maps, so an end requested before its start is held until that
 * start arrives. Non-fatal reports carry the user attributes stored at initialization. Network
 * logging comes from an OkHttp interceptor whose listener strips bodies and selected headers. Most
 * SDK calls are wrapped so that any Throwable is swallowed.
 */
package o;

import android.app.Application;

import com.garmeza.react.InstaBugInvocationEvent;
import com.garmeza.react.InstabugCustomTrace;
import com.instabug.apm.APM;
import com.instabug.bug.BugReporting;
import com.instabug.crash.CrashReporting;
import com.instabug.crash.models.IBGNonFatalException;
import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor;
import com.instabug.library.ui.onboarding.WelcomeMessage;
import com.instabug.reactlibrary.RNInstabug;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import kotlin.jvm.internal.Intrinsics;

public final class InstabugHelper {
    public static final InstabugHelper INSTANCE = new InstabugHelper();

    /**
     * These flags are false until initialize runs, which keeps every gated method inert before
     * setup.
     */
    private static boolean enabled;
    private static boolean eventsEnabled;
    private static boolean networkLogsEnabled;
    private static boolean crashReportingEnabled;

    /**
     * This map is filled by initialize, never cleared, and attached to every non-fatal report.
     */
    private static final HashMap<String, String> userAttributes = new HashMap<>();
    /**
     * startedTraces holds traces whose flow has begun; pendingTraces holds traces whose end was
     * requested first.
     */
    private static HashMap<InstabugCustomTrace, Boolean> startedTraces = new HashMap<>();
    private static HashMap<InstabugCustomTrace, Boolean> pendingTraces = new HashMap<>();

    private InstabugHelper() {
    }

    public static void initialize(
        Application application,
        String token,
        InstaBugInvocationEvent invocationEvent,
        Map<String, String> userInfo,
        String codePushVersion,
        boolean isEventsEnabled,
        boolean isNetworkLogsEnabled,
        boolean isCrashReportingEnabled,
        boolean isInstabugEnabled,
        boolean isBugReportingEnabled
    ) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(invocationEvent, "invocationEvent");
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        // The flags are recorded even when Instabug is disabled, but because each query also
        // checks enabled, they have no effect in that case.
        enabled = isInstabugEnabled;
        eventsEnabled = isEventsEnabled;
        networkLogsEnabled = isNetworkLogsEnabled;
        crashReportingEnabled = isCrashReportingEnabled;
        if (isInstabugEnabled) {
            try {
                userAttributes.putAll(userInfo);
                new RNInstabug.Builder(application, token)
                    .setInvocationEvents(toInvocationEvent(isBugReportingEnabled))
                    .setCodePushVersion(codePushVersion == null ? "null" : codePushVersion)
                    .build();
                applyBugReportingState(isBugReportingEnabled);
                BugReporting.setOptions(2);
                Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED);
            } catch (Throwable t) {
            }
        }
    }

    public final void startTrace(InstabugCustomTrace traceName) {
        Intrinsics.checkNotNullParameter(traceName, "traceName");
        try {
            if (enabled) {
                APM.startFlow(traceName.name());
                startedTraces.put(traceName, true);
                // The trace is marked started before the flush, so finishTrace finds it and ends
                // the flow. If finishTrace(X) ran first, X sits in pendingTraces; startTrace(X)
                // then begins the flow, flushes, ends it at once, and removes X from both maps.
                flushPendingTrace(traceName);
            }
        } catch (Throwable t) {
        }
    }

    // Ends a trace whose end was requested before it had started.
    public static void flushPendingTrace(InstabugCustomTrace traceName) {
        Intrinsics.checkNotNullParameter(traceName, "traceName");
        if (pendingTraces.containsKey(traceName)) {
            finishTrace(traceName);
            pendingTraces.remove(traceName);
        }
    }

    public static void finishTrace(InstabugCustomTrace traceName) {
        Intrinsics.checkNotNullParameter(traceName, "traceName");
        try {
            if (enabled) {
                // With no matching start, the end is deferred instead of calling endFlow on a flow
                // that was never begun.
                if (!startedTraces.containsKey(traceName)) {
                    // Not started yet; remember it so startTrace can end it.
                    pendingTraces.put(traceName, true);
                    return;
                }
                APM.endFlow(traceName.name());
                startedTraces.remove(traceName);
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Shake invocation is used only when bug reporting is on; otherwise invocation is turned off.
     */
    private static InstabugInvocationEvent toInvocationEvent(boolean isBugReportingEnabled) {
        if (isBugReportingEnabled) {
            return InstabugInvocationEvent.SHAKE;
        }
        return InstabugInvocationEvent.NONE;
    }

    private static void applyBugReportingState(boolean isBugReportingEnabled) {
        // The state is only ever set to disabled here, so when bug reporting is on, the SDK keeps
        // its own state.
        if (!isBugReportingEnabled) {
            BugReporting.setState(Feature.State.DISABLED);
        }
    }

    public static void reportNonFatal(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        try {
            if (isCrashReportingEnabled()) {
                CrashReporting.report(new IBGNonFatalException.Builder(throwable)
                    .setUserAttributes(userAttributes)
                    .setLevel(IBGNonFatalException.Level.CRITICAL)
                    .build());
            }
        } catch (Throwable ignored) {
        }
    }

    public static final boolean isCrashReportingEnabled() {
        // Each feature query is true only when both the master flag and that feature's flag are
        // set.
        return enabled && crashReportingEnabled;
    }

    public static final boolean isNetworkLogEnabled() {
        return enabled && networkLogsEnabled;
    }

    public static final boolean isEventsEnabled() {
        return enabled && eventsEnabled;
    }

    public static final Interceptor createNetworkInterceptor() {
        // This returns null when network logging is off or the interceptor cannot be built, so
        // callers must handle a null interceptor.
        if (isNetworkLogEnabled()) {
            try {
                NetworkLogListener listener = InstabugHelper::sanitizeNetworkLog;
                return (Interceptor) new InstabugOkhttpInterceptor(listener);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    // Drops bodies, response headers and credential headers from a captured request.
    private static final NetworkLogSnapshot sanitizeNetworkLog(NetworkLogSnapshot networkLog) {
        Intrinsics.checkNotNullParameter(networkLog, "networkLog");
        // The request and response bodies and all response headers are cleared before the log is
        // handed on.
        networkLog.setRequestBody("");
        networkLog.setResponse("");
        networkLog.setResponseHeaders(new HashMap<String, String>());
        Map<String, String> headers = networkLog.getRequestHeaders();
        if (headers != null) {
            // The headers are copied into a new map and the copy is set back, so the map returned
            // by getRequestHeaders is not modified.
            HashMap<String, String> sanitized = new HashMap<>(headers);
            // Removal matches exact key strings in a HashMap.
            sanitized.remove("a1");
            sanitized.remove("ek1");
            sanitized.remove("ek2");
            sanitized.remove("guest-id");
            sanitized.remove("Authorization");
            networkLog.setRequestHeaders((Map<String, String>) sanitized);
        }
        return networkLog;
    }

    public static void logUserEvent(String eventIdentifier) {
        Intrinsics.checkNotNullParameter(eventIdentifier, "eventIdentifier");
        try {
            // The event is sent only when both Instabug and events are enabled, and any SDK error
            // is swallowed.
            if (isEventsEnabled()) {
                Instabug.logUserEvent(eventIdentifier);
            }
        } catch (Throwable ignored) {
        }
    }
}
