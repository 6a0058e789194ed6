/*
 * Checks how DreamApplication starts under Robolectric. In the main process, ProcessHandler,
 * AppCore, ServiceFactory's event service and the ready flag come up, and the crash reporter stays
 * off. It turns on only after its two preference flags are stored and Host.relaunch starts the
 * process again. A process named with a ":worker" suffix still gets core, loaded settings and a
 * React host. A session also survives closing and reopening the launcher after 31 minutes of clock
 * time.
 */
package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.factory.SessionServices;
import com.instabug.library.Instabug;

import util.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import common.AppCore;
import common.DeviceInfo;
import common.ProcessHandler;
import o.InstabugHelper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DreamApplicationTest {

    @Test
    public void mainProcessBringsUpCoreServicesThroughProcessHandler() {
        // Robolectric creates the application before the test body, so these asserts see the state
        // its start-up left.
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        assertTrue(ProcessHandler.INSTANCE.isStarted());
        assertSame(AppCore.getInstance(), app.getCore());
        assertNotNull(ServiceFactory.getInstance());
        assertTrue(ServiceFactory.getInstance().eventServicesManager.get().getEventService().isStarted());
        assertTrue(app.isAppReady());
        // the crash reporter's switches are off on a fresh install
        assertFalse(InstabugHelper.isCrashReportingEnabled());

        // setup() drives create, start and resume, after which the application must report this
        // activity as its current one.
        Activity launcher = Robolectric.buildActivity(ReactHomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        assertSame(launcher, app.getActivity());

        // once stored, the next start of the main process builds the crash reporter
        app.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("instabug_enabled", true)
                .putBoolean("is_instabug_native_non_fatal_enabled", true).commit();
        // Host.relaunch returns a new application instance; the assert below requires the crash
        // reporter to hold that new instance as its context, not the old one.
        DreamApplication next = Host.relaunch(app);
        assertTrue(InstabugHelper.isCrashReportingEnabled());
        assertSame(next, Instabug.getApplicationContext());
    }

    @Test
    public void otherProcessSetsUpCoreServices() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        // Naming the process package plus ":worker" makes the relaunch start as a non-main
        // process.
        ShadowApplication.setProcessName(app.getPackageName() + ":worker");
        DreamApplication other = Host.relaunch(app);
        // Lets start-up work queued on the main looper finish before the checks.
        ShadowLooper.idleMainLooper();

        assertNotNull(other.getCore());
        assertTrue(ServiceFactory.getInstance().eventServicesManager.get().getEventService().isStarted());
        assertTrue(other.getSettingsStore().isLoaded());
        assertNotNull(other.getReactHost());
    }

    @Test
    public void aBriefAbsenceAfterALongVisitKeepsTheSession() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<ReactHomeActivity> visit = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup();
        SessionServices.SessionManager session = ServiceFactory.getInstance().getSessionServices().getSessionManager();
        // The id is read before the clock moves, so a new session started by the gap or the reopen
        // would change it.
        String sessionId = session.getSessionId();
        // the user stays in the app for 31 minutes
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));

        // backs out of the app and opens it again at once
        visit.pause().stop().destroy();
        Robolectric.buildActivity(ReactHomeActivity.class, launch).setup();

        assertEquals(sessionId, session.getSessionId());
    }
}
