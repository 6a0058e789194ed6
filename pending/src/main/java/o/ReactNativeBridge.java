/*
 * Static bridge between the Android host and a React Native layer. It holds three callback slots,
 * for permission results, activity results and intents. It also keeps a weak reference to the
 * current activity, which finishActivity and isActivityTaskRoot read. createReactApplication
 * prepares the application, resolves which JS bundle to load, announces that path to subscribers
 * and returns the React application host. Loading the class runs Bootstrap.init() once.
 */
package o;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.garmeza.react.D11ReactTransparentActivity;
import com.garmeza.react.ReactLifecycleDelegateImpl;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ReactNativeBridge {
    public static final ReactNativeBridge INSTANCE = new ReactNativeBridge();
    private static final String moduleName = "d11_react_native";

    /**
     * Each callback is null until its setter runs; the setters reject null, and the getters cast
     * the wildcard types to concrete ones.
     */
    private static Function3<? super Integer, ? super String[], ? super int[], Unit> permissionResultCallback;

    private static Function3<? super Integer, ? super Integer, ? super Intent, Unit> activityCallback;

    private static Function3<? super Integer, ? super Integer, ? super Intent,      Unit> intentCallback;
    /**
     * A weak reference, so the bridge does not keep an activity alive; get() returns null before
     * setCurrentActivity or after the activity is collected.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference(null);


    private ReactNativeBridge() {

    }

    public static String getModuleName() {
        return moduleName;
    }

    public static Function3<Integer, String[], int[], Unit> getPermissionResultCallback() {
        return (Function3<Integer, String[], int[], Unit>) permissionResultCallback;
    }

    public static void setPermissionResultCallback(Function3<? super Integer, ? super String[],
            ? super int[], Unit> c) {
        Intrinsics.checkNotNullParameter((Object)c, "c");
        permissionResultCallback = c;
    }

    public static Function3<Integer, Integer, Intent, Unit> getActivityCallback() {
        return (Function3<Integer, Integer, Intent, Unit>) activityCallback;
    }

    public static void setActivityCallback(Function3<? super Integer, ? super Integer, ? super Intent, Unit> activityCallback) {
        Intrinsics.checkNotNullParameter(activityCallback,"c");
        ReactNativeBridge.activityCallback = activityCallback;
    }

    public static Function3<Integer, Integer, Intent, Unit> getIntentCallback() {
        return (Function3<Integer, Integer, Intent, Unit>) intentCallback;
    }

    public static void setIntentCallback(Function3<? super Integer, ? super Integer, ? super Intent, Unit> intentCallback) {
        Intrinsics.checkNotNullParameter((Object)intentCallback, "callback");
        ReactNativeBridge.intentCallback = intentCallback;
    }

    /**
     * Rejects null arguments; an application that does not implement ReactApplicationHost becomes
     * null instead of failing the cast.
     */
    public static final void setupApplication(Application application, List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules, String appVersion) {
        Intrinsics.checkNotNullParameter((Object)application, "application");
        Intrinsics.checkNotNullParameter(nativeModules, "nativeModules");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        
        ReactApplicationHost reactApp = application instanceof ReactApplicationHost ? (ReactApplicationHost)application : null;
        new WeakReference<>(reactApp);
    }

    public static final ReactApplicationHost createReactApplication(Application application, List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules, List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers, String appVersion,             boolean isDebug, boolean useCodePushBundle, PublishSubject<String> jsBundleFetchedNotifier, String apiBaseUrl) {
        Intrinsics.checkNotNullParameter((Object)application, "application");
        Intrinsics.checkNotNullParameter(nativeModules, "nativeModules");
        Intrinsics.checkNotNullParameter(nativeViewManagers, "nativeViewManagers");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(jsBundleFetchedNotifier, "jsBundleFetchedNotifier");
        Intrinsics.checkNotNullParameter(apiBaseUrl, "apiBaseUrl");

        INSTANCE.setupApplication(application, nativeModules, appVersion);
        // Reads the deployment key from the app's string resources; getString throws if the
        // resource is missing.
        String deploymentKey = application.getResources().getString(ResourceKeys.Strings.CODEPUSH_DEPLOYMENT_KEY);
        JsBundleConfig bundleConfig = new JsBundleConfig(deploymentKey, application, isDebug, apiBaseUrl);
        String bundleString = INSTANCE.resolveBundlePath(useCodePushBundle);
        // Only subscribers present now receive the path, since a PublishSubject does not replay
        // earlier items.
        jsBundleFetchedNotifier.onNext(bundleString);
        return new ReactApplicationImpl(application, nativeModules, nativeViewManagers, isDebug, useCodePushBundle, bundleConfig);
    }

    public static void finishActivity() {
        WeakReference activity = currentActivity;
        // The weak reference is read once; if the activity is gone, nothing is posted.
        Activity activity2 = (Activity)activity.get();
        if (activity2 != null) {
            Activity activity3 = activity2;
            // Posting to the main looper makes finish run on the UI thread whatever thread calls
            // this.
            new Handler(Looper.getMainLooper()).post(() -> ReactNativeBridge.finishActivity(activity3));
        }


    }

    private static final void finishActivity(Activity $target) {
        Intrinsics.checkNotNullParameter((Object)$target, "$this_apply");
    AppCompatActivity target1 = $target instanceof AppCompatActivity ? (AppCompatActivity)$target : null;

        // Activities that are not AppCompatActivity are left running.
        if (target1 != null) {
            target1.finish();
        }
    }

    public static boolean isActivityTaskRoot() {
        WeakReference activity = currentActivity;
        Activity activity1 = (Activity)activity.get();
    AppCompatActivity target = activity1 instanceof AppCompatActivity ? (AppCompatActivity)activity1 : null;


        // False when no activity is held or it is not an AppCompatActivity.
        return target != null ? target.isTaskRoot() : false;
    }


    private static String resolveBundlePath(boolean useCodePushBundle) {
        if (useCodePushBundle) {
            try {
                // Any exception from reading the code-push bundle file, including the null check
                // below, falls through to the packaged asset bundle.
                String jsBundleFile = JsBundleConfig.getJSBundleFile();
                Intrinsics.checkNotNullExpressionValue((Object)jsBundleFile, "getJSBundleFile()");
                return jsBundleFile;
            } catch (Exception e) {
            }
        }
        // Also the result whenever useCodePushBundle is false.
        return "assets://index.android.bundle";
    }

    public static final void launchActivity(Context context,LaunchAction action) {
        // A null context is ignored instead of throwing.
        if (context == null)
            return;
        D11ReactTransparentActivity.Companion companion = D11ReactTransparentActivity.Companion;
        context.startActivity(D11ReactTransparentActivity.Companion.createIntent(context, action));
    }

    public static void setCurrentActivity(Activity activity) {
    	// Replaces the held reference; passing null clears it.
    	currentActivity = new WeakReference(activity);
    }

    public static final ReactLifecycleDelegate createLifecycleDelegate(ReactApplicationHost app) {
        Intrinsics.checkNotNullParameter((Object)app, "app");
        return (ReactLifecycleDelegate)new ReactLifecycleDelegateImpl(app);
    }
   
    static {
        new WeakReference<>(null);
        // Runs once when the class is first loaded, for example on first access to INSTANCE or any
        // static method.
        Bootstrap.init();
    }
}
