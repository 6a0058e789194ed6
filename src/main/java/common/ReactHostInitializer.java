/*
 * Resolves two lists of class names by reflection and builds one React host holder from the
 * classes that load. initialize runs under the class lock and returns early when the application
 * already reports an instance; otherwise it loads both lists, wraps the holder in a supplier on
 * the application, enables dev-mode settings outside release builds and adds the application as a
 * React marker listener. load drops each name that fails, so the host starts with whatever subset
 * is present.
 */
package common;

import android.util.Log;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.uimanager.ViewManager;
import com.microsoft.codepush.react.CodePush;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o.DevModeSettings;
import o.ReactHostHolder;

/**
 * Builds the app's React host once and hands it to the application. The host registers the app's
 * native modules and view managers, listed here by class name so a class missing from the build
 * is left out instead of stopping the host.
 */
public final class ReactHostInitializer {
    /**
     * Loaded classes keep this order; a name that fails is skipped and the rest keep their
     * relative order.
     */
    public static final List<String> NATIVE_MODULES = Arrays.asList(
            "com.app.dream11.react.Dream11ReactBridge",
            "com.app.dream11.react.D11ReactJSIModuleImpl",
            "com.app.dream11.react.D11ReactStorageJSIModuleImpl",
            "com.app.dream11.react.D11ReactApiCacheJSIModuleImpl",
            "com.app.dream11.react.D11ReactDevModeJSIModuleImpl",
            "com.app.dream11.react.SQLiteDBModuleImpl",
            "com.app.dream11.react.D11MLEdgeModuleImpl",
            "com.app.dream11.react.D11ReactNativeAttributionModuleImpl",
            "jp.alneren.FCPlayerModule",
            "jp.alneren.FCPartnerAnalyticsModule");

    /**
     * Each entry must load and be a ViewManager subclass, or it is skipped.
     */
    public static final List<String> VIEW_MANAGERS = Arrays.asList(
            "com.obtavo.PlotlineViewManager",
            "com.garmeza.react.dreamlist.DreamListManager",
            "com.garmeza.react.dreamlist.DreamListCellManager",
            "com.garmeza.react.dreamlist.DreamListConditionalManager",
            "com.garmeza.react.countdowntimer.CountDownTimerManager",
            "com.garmeza.react.bridge.NativeShimmerViewManager",
            "com.garmeza.react.bridge.NewNativeShimmerViewManager",
            "com.app.dream11.react.NativeChatWindowViewGroupManager",
            "com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationManager",
            "jp.alneren.FCPlayerManager");

    private ReactHostInitializer() {
    }

    /** A second call keeps the host already set. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized void initialize(DreamApplication application) {
        // The early return also skips the dev-mode and marker-listener steps, so a repeated call
        // adds no second listener.
        if (application.getReactInstance() != null) return;
        // Raw lists let the view-manager result be cast to the wildcard-parameterised ViewManager
        // type that load's generic signature cannot express.
        List modules = load(NATIVE_MODULES, ReactContextBaseJavaModule.class);
        List viewManagers = load(VIEW_MANAGERS, ViewManager.class);
        // The first flag is on only in non-release builds; the second is always false.
        ReactHostHolder holder = new ReactHostHolder(application,
                (List<Class<? extends ReactContextBaseJavaModule>>) modules,
                (List<Class<? extends ViewManager<?, ?>>>) viewManagers,
                !BuildFlags.releaseMode,
                false,
                new CodePush(application));
        // The lambda captures this one holder, so every read of the supplier returns the same
        // instance.
        application.setReactInstance(() -> holder);
        DevModeSettings.setEnabled(!BuildFlags.releaseMode);
        ReactMarker.addListener(application);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<Class<? extends T>> load(List<String> names, Class<T> type) {
        List<Class<? extends T>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                // Class.forName also initialises the class, and asSubclass throws
                // ClassCastException when the class is not of the expected type.
                classes.add((Class<? extends T>) Class.forName(name).asSubclass(type));
            } catch (Throwable e) {
                // Catching Throwable also covers ClassNotFoundException and linkage errors from
                // static initialisation; the name is logged and the loop goes on, so the result
                // can be empty.
                Log.w("ReactHostInitializer", "not available: " + name);
            }
        }
        return classes;
    }
}
