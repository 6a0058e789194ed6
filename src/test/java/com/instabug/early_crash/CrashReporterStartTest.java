/*
 * Starts the app's main process again against a local crash report server and checks what the
 * crash SDK does at that start. It uploads a crash an earlier launch left on disk and asks for the
 * first-seen time. It shows a fetched survey over the launcher before the announcement, and it
 * applies fetched features to early crash capture and app flows. Each test switches the SDK on in
 * the shared preferences and relaunches through Host. It then polls in bounded sleep loops,
 * because the SDK's work runs on its own threads.
 */
package com.instabug.early_crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.stub.backend.StandInBackend;


import com.garmeza.react.InstabugCustomTrace;
import com.instabug.apm.appflow.NewSessionDispatcher;
import com.instabug.apm.appflow.configuration.AppFlowConfigStore;
import com.instabug.apm.appflow.di.AppFlowServiceLocator;
import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.handler.session.SessionObserverRegistry;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.networkv2.CrashReportServer;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.instabug.survey.cache.SurveyCache;
import com.instabug.survey.ui.SurveyActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import common.DeviceInfo;
import o.InstabugHelper;




import util.Host;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterStartTest {
    /**
     * One server for the whole class, started before the first test and stopped after the last;
     * the tests read the requests it received and set its answers.
     */
    private static final CrashReportServer server = new CrashReportServer();

    @BeforeClass
    public static void startServer() throws Exception {
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theMainProcessStartSendsAnEarlierLaunchsCrashAndAsksForTheFirstSeenTime() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // an earlier launch crashed before the crash reporter could send it
        File crash = new File(app.getFilesDir(), "instabug/early_crashes/crash-1.json");
        crash.getParentFile().mkdirs();
        // Written before the relaunch so that the start finds the earlier launch's crash in the
        // early_crashes folder.
        Files.writeString(crash.toPath(), "{\"id\":\"crash-1\",\"exception\":\"java.lang.IllegalStateException: boom\"}");
        // commit writes synchronously, so the flags are stored before the relaunch reads them.
        app.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("instabug_enabled", true)
                .putBoolean("is_instabug_native_non_fatal_enabled", true).commit();

        Host.relaunch(app);

        CrashReportServer.Received report = null;
        CrashReportServer.Received firstSeen = null;
        // Up to 250 rounds of 20 ms, about five seconds, until both requests are seen; a later
        // match replaces an earlier one.
        for (int i = 0; i < 250 && (report == null || firstSeen == null); i++) {
            Thread.sleep(20);
            for (CrashReportServer.Received r : server.received()) {
                if (r.method.equals("POST") && r.path.equals("/crashes/reports")) report = r;
                if (r.method.equals("GET") && r.path.equals("/first_seen")) firstSeen = r;
            }
        }
        assertNotNull(report);
        assertTrue(report.body.contains("IllegalStateException: boom"));
        assertNotNull(firstSeen);
        assertTrue(firstSeen.appVersionHeader.startsWith("2.0.1"));
        // The file may be deleted after the upload, so its removal is awaited for up to two
        // seconds.
        for (int i = 0; i < 100 && crash.exists(); i++) Thread.sleep(20);
        assertFalse("a sent crash leaves the cache", crash.exists());
    }

    @Test
    public void aSurveyFromTheBackendIsShownOverTheLauncherThenTheAnnouncement() throws Exception {
        // The answer is set before the relaunch so the start's fetch gets one survey and one
        // announcement.
        server.answer("/surveys", "{\"surveys\":[{\"id\":7,\"questions\":[\"How was the match?\"]}],"
                + "\"announcements\":[{\"id\":9,\"title\":\"New: team chat\"}]}");
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("instabug_enabled", true).commit();
        Host.relaunch(app);
        // Waits until survey 7 is cached, so the launcher has it to show.
        for (int i = 0; i < 250 && SurveyCache.getSurveyById(7) == null; i++) Thread.sleep(20);

        // The launcher is built from the package's launch intent, the way the host would start it.
        Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent shown = nextStarted(app);
        assertEquals(SurveyActivity.class.getName(), shown.getComponent().getClassName());
        // The survey screen is built from the started intent and reads survey 7 from it.
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class, shown).setup().get();
        assertEquals(7, survey.getSurvey().getId());

        // the announcement waits until the survey is done
        survey.onSurveySubmitted();
        // nextStarted again skips launcher intents, so this is the first other activity started
        // after the submit.
        shown = nextStarted(app);
        assertEquals(AnnouncementActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("New: team chat", ((Announcement) shown.getSerializableExtra("announcement")).getTitle());
    }

    /**
     * The start fetches the SDK's features and posts them on the core event bus: the early-crash
     * handler stores their early-capture flag, and their APM section turns app flows on, so a flow the
     * app traces is recorded into the session the launcher's resume starts.
     */
    @Test
    public void theStartsFeaturesReachTheEarlyCrashHandlerAndTurnAppFlowsOn() throws Exception {
        // Early capture is switched off and APM traces on; the next steps wait for each of these
        // in turn.
        server.answer("/features", "{\"an_crash_early_capture\":false,\"apm\":{\"enabled\":true,\"traces\":{\"enabled\":true}}}");
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("instabug_enabled", true).commit();
        Host.relaunch(app);

        SharedPreferences earlyCrashes = app.getSharedPreferences("instabug_crash_minimal", Context.MODE_PRIVATE);
        // The default of true keeps the loop going until the handler has stored false.
        for (int i = 0; i < 250 && earlyCrashes.getBoolean("an_crash_early_capture", true); i++) Thread.sleep(20);
        assertFalse(earlyCrashes.getBoolean("an_crash_early_capture", true));
        AppFlowConfigStore appFlowConfig = AppFlowServiceLocator.INSTANCE.getAppFlowConfiguration();
        for (int i = 0; i < 250 && !appFlowConfig.isTracesEnabled(); i++) Thread.sleep(20);
        // turning them on starts the flows' session tracking on their executor afterwards, and only a
        // session that starts once the flows listen for sessions takes the running flows over
        List<?> sessionListeners = ReflectionHelpers.getStaticField(SessionObserverRegistry.class, "listeners");
        for (int i = 0; i < 250 && sessionListeners.stream().noneMatch(NewSessionDispatcher.class::isInstance); i++) Thread.sleep(20);

        // The flow starts before the launcher is built, so it is running when the resume starts
        // the session.
        InstabugHelper.INSTANCE.startTrace(InstabugCustomTrace.BundleLoadTime);
        // the launcher's resume starts the SDK's session while the flow runs
        Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        InstabugHelper.finishTrace(InstabugCustomTrace.BundleLoadTime);
        // Blocks for up to 10 seconds on a no-op task on the flows' executor before the flows are
        // read.
        AppFlowServiceLocator.INSTANCE.getExecutor().submit(() -> null).get(10, TimeUnit.SECONDS);

        String sessionId = InstabugCore.getRunningSession().getId();
        // A fresh model for the running session's id, which the session mapping fills with the
        // flows recorded for it.
        SessionCacheModel session = new SessionCacheModel(sessionId);
        AppFlowServiceLocator.INSTANCE.getSessionMapping().updateSession(sessionId, session);
        assertEquals("BundleLoadTime", session.getAppFlows().get(0).getName());
        // A non-null duration shows that finishTrace ended the flow.
        assertNotNull("the flow was ended", session.getAppFlows().get(0).getDuration());
    }

    /** The next activity the app started (prompts are opened from the SDK's threads). */
    private static Intent nextStarted(DreamApplication app) throws InterruptedException {
        // About five seconds: 250 rounds of idling the main looper, draining the started intents
        // and sleeping 20 ms.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            // Skips intents for the launcher itself; an intent without a component is returned as
            // it is.
            while (intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(ReactHomeActivity.class.getName())) {
                intent = shadowOf(app).getNextStartedActivity();
            }
            if (intent != null) return intent;
            Thread.sleep(20);
        }
        // Reached when no other activity starts within those rounds.
        throw new AssertionError("no activity started");
    }
}
