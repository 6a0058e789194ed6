/*
 * Boots the app under Robolectric against one StandInBackend shared by the class, started before
 * all tests and stopped after them. The single test launches the launcher activity, prints its
 * view tree through the recursive print helper, and checks the activity tracker, the game config
 * service and the experiment flag. Checks that depend on the backend poll with ChatHost.idleUntil,
 * because the start's fetches may still be running when setup returns. The native module is called
 * directly from Java with a PromiseImpl, so no JS runs.
 */
package com.app.dream11.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dream11.chat.ChatHost;
import com.app.dream11.chat.ProcessUtils;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.GameConfig;
import com.app.dream11.stub.backend.StandInBackend;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.talrodex.RemoteComponentModule;

import common.AppCore;
import java.util.List;
import o.ExperimentManager;
import o.GameConfigService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command: the backend stand-in is up before the host creates DreamApplication from the
 * manifest (the app's backend setting points at it), the launcher activity is started from its
 * launch intent, and what it shows is printed, with the core services the main process brought up
 * and what the start's own fetches read from the backend. Then the JS host's part: one call of a
 * registered native module through the React host.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static final StandInBackend backend = new StandInBackend();

    @BeforeClass
    public static void startBackend() throws Exception {
        System.out.println("Backend stand-in on " + backend.start(0));
        // Registered before any app is created, so the start's experiments fetch can already find
        // it; the checks on should_enable_doput depend on this.
        backend.runExperiment("should_enable_doput", "{\"show\":true}");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void launcherShowsReactHome() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before they are printed.
        Activity activity = Robolectric.buildActivity(ReactHomeActivity.class, launch).setup().get();
        System.out.println("Launcher: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
        AppCore core = app.getCore();
        // This only prints; a missing service shows as "missing", and only the tracker is asserted
        // below.
        System.out.println("Main process " + ProcessUtils.currentProcessName() + ": ServiceFactory "
                + (ServiceFactory.getInstance() != null ? "up" : "missing") + ", AppCore "
                + (core == AppCore.getInstance() ? "up" : "missing") + " (stored user "
                + core.getSessionStore().getUserId() + "), activity tracker's current activity "
                + app.getActivity().getClass().getSimpleName());
        assertEquals(activity, app.getActivity());

        // The start's own fetches, answered by the backend stand-in.
        GameConfigService games = ServiceFactory.getInstance().gameConfigService.get();
        // Polls until game 2 is known and all five paths have been requested; the test fails when
        // idleUntil reports the condition unmet.
        assertTrue(ChatHost.idleUntil(() -> games.getConfigByGameId("2") != null
                && backend.requestedPaths().containsAll(List.of("init/v3", "timestamp", "user/experiments", "apicacheconfiguration", "configData"))));
        StringBuilder read = new StringBuilder();
        // Puts a separator only before names after the first, so games A and B read "A, B".
        for (GameConfig game : games.getGameConfigs()) read.append(read.length() == 0 ? "" : ", ").append(game.getGameName());
        System.out.println("From the backend: games " + read + "; experiment should_enable_doput.show = "
                + ExperimentManager.getBoolean("should_enable_doput", "show", false, true) + "; asked " + backend.requestedPaths());
        assertEquals("Football", games.getConfigByGameId("2").getGameName());
        // Waits instead of reading once, because the flag may be applied after the fetch that
        // carries it.
        assertTrue(ChatHost.idleUntil(() -> ExperimentManager.getBoolean("should_enable_doput", "show", false, true)));

        ReactRootView root = ((ReactHomeActivity) activity).getReactRootView();
        assertEquals("index", root.getJSModuleName());

        // The module is looked up by class on the running React context, so that context must
        // already exist here.
        ReactContext context = (ReactContext) root.getReactInstanceManager().getCurrentReactContext();
        RemoteComponentModule module = context.getNativeModule(RemoteComponentModule.class);
        // No callbacks are passed; the resolved value is read back with getValue after multiply
        // returns.
        PromiseImpl promise = new PromiseImpl(null, null);
        module.multiply(6, 7, promise);
        System.out.println("JS -> RemoteComponent.multiply(6, 7) = " + promise.getValue());
        // 6 times 7 gives 42, compared as a Double with zero tolerance.
        assertEquals(42.0, (Double) promise.getValue(), 0);
    }

    /**
     * Prints one line per view, depth-first, adding two spaces of indent per level; TextViews add
     * their quoted text and React root views add their JS module name.
     */
    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String module = view instanceof ReactRootView ? " component=" + ((ReactRootView) view).getJSModuleName() : "";
        System.out.println(indent + view.getClass().getSimpleName() + text + module);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
