// Stand-in for Instabug's CoreServiceLocator: process-wide singletons of the core SDK; only the members
// this app calls.
package com.instabug.library.internal.servicelocator;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;
import com.instabug.library.internal.sharedpreferences.PreferencesProperty;
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfigurationProvider;
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManager;

public final class CoreServiceLocator {
    private static final NetworkDiagnosticsConfigurationProvider DIAGNOSTICS_CONFIG = new NetworkDiagnosticsConfigurationProvider();
    private static final NetworkDiagnosticsManager DIAGNOSTICS_MANAGER = new NetworkDiagnosticsManager();

    private CoreServiceLocator() {
    }

    private static com.instabug.commons.caching.WatchableSessionsDirectory reproScreenshotsCacheDir;

    /** The per-launch folders of the repro-steps screenshots: "repro-screenshots" in the SDK's internal folder. */
    public static synchronized com.instabug.commons.caching.WatchableSessionsDirectory getReproScreenshotsCacheDir() {
        if (reproScreenshotsCacheDir == null) {
            reproScreenshotsCacheDir = new com.instabug.commons.caching.WatchableSessionsDirectory(() -> {
                Context context = Instabug.getApplicationContext();
                return context == null ? null
                        : new java.io.File(com.instabug.library.internal.storage.AttachmentManager.getAttachmentInternalDirectory(context), "repro-screenshots");
            });
        }
        return reproScreenshotsCacheDir;
    }

    /** The data hub's watcher: the repro screenshots are the data it keeps per launch. */
    public static com.instabug.library.logscollection.DataWatcher getHubDataWatcher() {
        return getReproScreenshotsCacheDir();
    }

    public static NetworkDiagnosticsConfigurationProvider getNetworkDiagnosticsConfigurationProvider() {
        return DIAGNOSTICS_CONFIG;
    }

    public static NetworkDiagnosticsManager getNetworkDiagnosticsManager() {
        return DIAGNOSTICS_MANAGER;
    }

    /** The SDK's core preferences file, or null before the SDK has a context. */
    public static SharedPreferences getCorePreferences() {
        Context context = Instabug.getApplicationContext();
        return context == null ? null : context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }

    /** The SDK's private preferences file of that name (e.g. "instabug_crash" for the crash flags). */
    public static SharedPreferences getInstabugSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** A setting kept in the core preferences: the pair gives its key and default. */
    public static <T> PreferencesProperty<T> corePref(kotlin.Pair<String, ? extends T> keyAndDefault) {
        return new PreferencesProperty<T>(keyAndDefault.getFirst(), keyAndDefault.getSecond()) {
            @Override
            public SharedPreferences getPref() {
                return getCorePreferences();
            }
        };
    }

    /** The SDK's shared ordered executor: work queued under one key runs in order. */
    public static com.instabug.library.util.threading.OrderedExecutorService getOrderedExecutor() {
        return com.instabug.library.util.threading.PoolProvider.getInstance().getOrderedExecutor();
    }

    /** Bounds the configured record limits of the core stores (the SDK's one applier). */
    public static com.instabug.library.util.LimitConstraintApplier getLimitConstraintApplier() {
        return com.instabug.apm.di.ApmDependencyRegistry.getLimitConstraintApplier();
    }

    private static com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCache diagnosticsCache;

    /** Where the network diagnostics records are kept: the core preferences. */
    public static synchronized com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCache getNetworkDiagnosticsCachingManager() {
        if (diagnosticsCache == null) {
            diagnosticsCache = new com.instabug.library.networkDiagnostics.caching.SharedPreferencesDiagnosticsCache(
                    (kotlin.jvm.functions.Function0<Context>) Instabug::getApplicationContext);
        }
        return diagnosticsCache;
    }

    private static final com.instabug.library.interactionstracking.UINodeTransformer UI_NODES_TRANSFORMER =
            new com.instabug.library.interactionstracking.UINodeTransformer() {
            };

    public static com.instabug.library.interactionstracking.UINodeTransformer getUiNodesTransformer() {
        return UI_NODES_TRANSFORMER;
    }

    /** The root the screens tracker follows: the delegate that follows the application's activities. */
    public static com.instabug.library.tracking.InstabugInternalTrackingDelegate getScreensRoot() {
        return com.instabug.library.tracking.InstabugInternalTrackingDelegate.getInstance();
    }

    private static final com.instabug.library.visualusersteps.ReproCapturingProxy REPRO_STEPS_PROXY =
            new com.instabug.library.visualusersteps.ConfigurationsKeepingProxy();
    private static final com.instabug.library.visualusersteps.ReproCapturingProxy REPRO_SCREENSHOTS_PROXY =
            new com.instabug.library.visualusersteps.ConfigurationsKeepingProxy();

    /** Switches the repro steps capturing. */
    public static com.instabug.library.visualusersteps.ReproCapturingProxy getReproStepsProxy() {
        return REPRO_STEPS_PROXY;
    }

    /** Switches the repro screenshots capturing. */
    public static com.instabug.library.visualusersteps.ReproCapturingProxy getReproScreenshotsProxy() {
        return REPRO_SCREENSHOTS_PROXY;
    }
}
