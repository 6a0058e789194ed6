// Stand-in for React Native's ReactInstanceManager: builds the ReactApplicationContext with the core DeviceEventManager module and the packages' native modules and view managers, relays the host activity's lifecycle and hands back presses to JS; no JS bundle is run.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactInstanceManager {
    /** Told when the ReactContext has been set up. */
    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    private final Application application;
    private final List<ReactPackage> packages;
    private final String jsBundleFile;
    private final String jsMainModulePath;
    private final List<ReactRootView> attachedRootViews = new CopyOnWriteArrayList<>();
    private final List<ReactInstanceEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile ReactApplicationContext currentReactContext;
    private List<ViewManager<?, ?>> viewManagers;
    private volatile DefaultHardwareBackBtnHandler defaultBackButtonHandler;

    public ReactInstanceManager(Application application, List<ReactPackage> packages, String jsBundleFile, String jsMainModulePath) {
        this.application = application;
        this.packages = new ArrayList<>(packages);
        this.jsBundleFile = jsBundleFile;
        this.jsMainModulePath = jsMainModulePath;
    }

    public boolean hasStartedCreatingInitialContext() {
        return currentReactContext != null;
    }

    /** Sets up the ReactApplicationContext (here synchronously) and registers every package's native modules. */
    public synchronized void createReactContextInBackground() {
        // A second call returns without doing anything here. React Native's manager fails an
        // assertion instead and expects recreateReactContextInBackground for reloads.
        if (currentReactContext != null) {
            return;
        }
        ReactApplicationContext context = new ReactApplicationContext(application);
        context.registerNativeModule(new DeviceEventManagerModule(context, this::invokeDefaultOnBackPressed));
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                context.registerNativeModule(module);
            }
        }
        currentReactContext = context;
        for (ReactInstanceEventListener listener : listeners) {
            listener.onReactContextInitialized(context);
        }
    }

    public void recreateReactContextInBackground() {
        ReactApplicationContext old = currentReactContext;
        synchronized (this) {
            currentReactContext = null;
            viewManagers = null;
        }
        if (old != null) {
            old.destroy();
        }
        createReactContextInBackground();
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    /** Every package's view managers, made once per context. */
    public synchronized List<ViewManager<?, ?>> getOrCreateViewManagers(ReactApplicationContext context) {
        if (viewManagers == null) {
            List<ViewManager<?, ?>> all = new ArrayList<>();
            for (ReactPackage reactPackage : packages) {
                all.addAll(reactPackage.createViewManagers(context));
            }
            viewManagers = all;
        }
        return viewManagers;
    }

    public ViewManager<?, ?> createViewManager(String viewManagerName) {
        ReactApplicationContext context = currentReactContext;
        if (context == null) {
            return null;
        }
        for (ViewManager<?, ?> manager : getOrCreateViewManagers(context)) {
            if (manager.getName().equals(viewManagerName)) {
                return manager;
            }
        }
        return null;
    }

    public List<ReactPackage> getPackages() {
        return new ArrayList<>(packages);
    }

    public String getJSBundleFile() {
        return jsBundleFile;
    }

    public String getJSMainModulePath() {
        return jsMainModulePath;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.remove(listener);
    }

    public void attachRootView(ReactRootView rootView) {
        if (!attachedRootViews.contains(rootView)) {
            attachedRootViews.add(rootView);
        }
        createReactContextInBackground();
    }

    public void detachRootView(ReactRootView rootView) {
        attachedRootViews.remove(rootView);
    }

    public List<ReactRootView> getAttachedRootViews() {
        return new ArrayList<>(attachedRootViews);
    }

    public void onHostResume(Activity activity) {
        createReactContextInBackground();
        // Resuming also builds the context here when none exists, which React Native's
        // onHostResume does not do.
        currentReactContext.onHostResume(activity);
    }

    /** As onHostResume(activity); back presses JS does not handle go to defaultBackButtonHandler. */
    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonHandler) {
        this.defaultBackButtonHandler = defaultBackButtonHandler;
        onHostResume(activity);
    }

    public void onHostPause() {
        if (currentReactContext != null) {
            currentReactContext.onHostPause();
        }
    }

    public void onHostPause(Activity activity) {
        // The activity argument is ignored here. React Native's manager first checks that it is
        // the current activity.
        onHostPause();
    }

    public void onHostDestroy() {
        if (currentReactContext != null) {
            currentReactContext.onHostDestroy();
        }
    }

    public void onHostDestroy(Activity activity) {
        // The activity argument is ignored here. React Native's manager destroys only when it
        // matches the current activity.
        onHostDestroy();
    }

    /** A back press goes to JS ("hardwareBackPress"); without a React instance, to the host's default back action. */
    public void onBackPressed() {
        ReactContext context = currentReactContext;
        if (context == null) {
            invokeDefaultOnBackPressed();
        } else {
            context.getNativeModule(DeviceEventManagerModule.class).emitHardwareBackPressed();
        }
    }

    private void invokeDefaultOnBackPressed() {
        DefaultHardwareBackBtnHandler handler = defaultBackButtonHandler;
        if (handler != null) {
            handler.invokeDefaultOnBackPressed();
        }
    }

    /**
     * Empty body here. React Native's manager passes the result on to the current context's
     * activity event listeners.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Empty body here. React Native's manager passes the intent on to the current context.
     */
    public void onNewIntent(Intent intent) {
    }

    public void destroy() {
        ReactApplicationContext context = currentReactContext;
        currentReactContext = null;
        if (context != null) {
            context.destroy();
        }
    }
}
