package com.instabug.bganr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;

import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.anr.cache.AnrCache;
import com.instabug.anr.model.Anr;
import com.instabug.commons.caching.CrashesCacheDir;
import com.instabug.commons.di.CommonsLocator;
import com.instabug.commons.models.Incident;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.sessionV3.sync.SessionBatchingFilters;
import com.instabug.library.util.threading.PoolProvider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import o.InstabugHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

@RunWith(RobolectricTestRunner.class)
public class BackgroundAnrPluginTest {

    private static final String TRACE = "----- pid 1234 at 2026-12-14 10:00:00 -----\n"
            + "DALVIK THREADS (2):\n"
            + "\"main\" prio=5 tid=1 Blocked\n"
            + "  at com.app.Worker.lock(Worker.java:10)\n"
            + "  at android.os.Looper.loop(Looper.java:288)\n"
            + "\n"
            + "\"worker\" prio=5 tid=2 Runnable\n"
            + "  at com.app.Worker.run(Worker.java:20)\n"
            + "\n"
            + "----- end 1234 -----\n";

    @Test
    public void aBackgroundAnrOfAnEarlierLaunchIsMigratedWhenTheSdkStartsThePlugin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An earlier launch left its folder: its start time and the empty baseline trace.
        File crashes = new File(app.getFilesDir(), "instabug/crashes");
        File earlier = new File(crashes, "earlier-launch");
        long startedAt = System.currentTimeMillis() - 60_000;
        CrashesCacheDir.markStartTime(mkdirs(earlier), startedAt);
        new BgAnrDirectory.Companion(null).ensureBlTraceFile(earlier);
        // The system recorded that launch's process dying of an ANR while in the background.
        ApplicationExitInfo exit = ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setReason(ApplicationExitInfo.REASON_ANR)
                .setTimestamp(startedAt + 30_000)
                .setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)
                .setTraceInputStream(new ByteArrayInputStream(TRACE.getBytes(StandardCharsets.UTF_8)))
                .build();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).addApplicationExitInfo(exit);

        // The app joins the SDK; its build loads and starts the plugins.
        InstabugHelper.initialize(app, "token", InstaBugInvocationEvent.NONE, Map.of("userId", "42"),
                null, true, true, true, true, false);
        drain("bg-anr-op");

        Anr anr = null;
        for (Anr cached : AnrCache.retrieve()) {
            if ("earlier-launch".equals(cached.getSessionId())) anr = cached;
        }
        assertNotNull("the earlier launch's ANR was migrated", anr);
        assertEquals(Incident.Type.BG_ANR, anr.getType());
        assertEquals("v2", anr.getVersion());
        assertTrue(anr.getMainThreadData().toString().contains("Background Application Not Responding"));
        assertEquals(anr.getMetadata().getUuid(),
                CommonsLocator.getSessionLinker().incidentsOf("earlier-launch").get(Incident.Type.BG_ANR));
        // An incident came from the migration, so no stored session is ready to sync yet.
        assertSame(SessionBatchingFilters.noneFilter, InstabugCore.getV3SessionDataReadiness());
        // The earlier launch's folder was cleansed once migrated.
        assertFalse(earlier.exists());

        // This launch is set up to be checked at the next launch: baseline and start time recorded,
        // and the state snapshot captor runs.
        File current = CommonsLocator.getCrashesCacheDir().getCurrentSessionDirectory();
        assertNotNull(TraceFiles.INSTANCE.getBaselineFile(current));
        assertNotNull(CrashesCacheDir.getStartTimeFile(current));
        assertTrue(CommonsLocator.getCaptorsRegistry().isRunning(1));
    }

    private static File mkdirs(File dir) {
        dir.mkdirs();
        return dir;
    }

    /** Waits until the tasks posted so far on the ordered queue [key] ran. */
    private static void drain(String key) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        PoolProvider.postOrderedIOTask(key, done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }
}
