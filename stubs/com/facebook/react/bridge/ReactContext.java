// Stand-in for React Native's ReactContext: wraps a Context, holds the native modules, hands out JS modules (each call to a JS module is recorded, since no JS runs here) and relays host lifecycle events.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.uimanager.UIManagerModule;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class ReactContext extends ContextWrapper {
    /** One call made on a JS module: which interface, which method, with what arguments. */
    public static final class JSCall {
        private final Class<?> module;
        private final String method;
        private final List<Object> args;

        JSCall(Class<?> module, String method, Object[] args) {
            this.module = module;
            this.method = method;
            this.args = args == null ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(args));
        }

        public Class<?> getModule() {
            return module;
        }

        public String getMethod() {
            return method;
        }

        public List<Object> getArgs() {
            return args;
        }

        @Override
        public String toString() {
            return module.getSimpleName() + "." + method + args;
        }
    }

    /** What a ReactContext and the contexts derived from it (ThemedReactContext) share. */
    static final class Shared {
        final Map<Class<?>, NativeModule> nativeModules = new LinkedHashMap<>();
        final Map<Class<?>, Object> jsModules = new HashMap<>();
        final List<JSCall> jsCalls = Collections.synchronizedList(new ArrayList<>());
        final CopyOnWriteArraySet<LifecycleEventListener> lifecycleListeners = new CopyOnWriteArraySet<>();
        WeakReference<Activity> currentActivity;
        boolean destroyed;
        CatalystInstance catalystInstance;
    }

    final Shared shared;

    public ReactContext(Context base) {
        super(base);
        this.shared = new Shared();
    }

    /** A context over {@code base} that shares {@code sharedWith}'s modules, calls and lifecycle. */
    protected ReactContext(Context base, ReactContext sharedWith) {
        super(base);
        this.shared = sharedWith.shared;
    }

    // ---- JS modules ----

    /** A JS module whose calls are recorded (see {@link #getJSCalls()}), as long as the instance is active. */
    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        // Here a module is returned even when no instance is running. React Native's getJSModule
        // throws IllegalStateException when the React instance is not set up yet or has been
        // destroyed, and it sends calls to the JS thread rather than recording them.
        synchronized (shared.jsModules) {
            Object module = shared.jsModules.get(jsInterface);
            if (module == null) {
                module = Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "equals":
                                return proxy == args[0];
                            default:
                                return jsInterface.getName() + "(recording)";
                        }
                    }
                    if (!shared.destroyed) {
                        shared.jsCalls.add(new JSCall(jsInterface, method.getName(), args));
                    }
                    return null;
                });
                shared.jsModules.put(jsInterface, module);
            }
            return (T) module;
        }
    }

    /** Every call made so far on the JS modules of this instance, oldest first. */
    public List<JSCall> getJSCalls() {
        synchronized (shared.jsCalls) {
            return new ArrayList<>(shared.jsCalls);
        }
    }

    public void clearJSCalls() {
        shared.jsCalls.clear();
    }

    // ---- native modules ----

    /** Makes {@code module} the instance of its class (what a ReactPackage's modules become when the host starts). */
    public void registerNativeModule(NativeModule module) {
        synchronized (shared.nativeModules) {
            shared.nativeModules.put(module.getClass(), module);
        }
        module.initialize();
    }

    @SuppressWarnings("unchecked")
    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        synchronized (shared.nativeModules) {
            NativeModule module = shared.nativeModules.get(nativeModuleInterface);
            if (module == null) {
                for (NativeModule candidate : shared.nativeModules.values()) {
                    if (nativeModuleInterface.isInstance(candidate)) {
                        return (T) candidate;
                    }
                }
                if (nativeModuleInterface == UIManagerModule.class) {
                    // Every React instance has a UI manager.
                    module = new UIManagerModule(this instanceof ReactApplicationContext
                            ? (ReactApplicationContext) this : new ReactApplicationContext(this));
                    shared.nativeModules.put(UIManagerModule.class, module);
                }
            }
            return (T) module;
        }
    }

    public NativeModule getNativeModule(String moduleName) {
        synchronized (shared.nativeModules) {
            for (NativeModule module : shared.nativeModules.values()) {
                if (moduleName.equals(module.getName())) {
                    return module;
                }
            }
        }
        return null;
    }

    public <T extends NativeModule> boolean hasNativeModule(Class<T> nativeModuleInterface) {
        return getNativeModule(nativeModuleInterface) != null;
    }

    public Collection<NativeModule> getNativeModules() {
        synchronized (shared.nativeModules) {
            return new ArrayList<>(shared.nativeModules.values());
        }
    }

    // ---- instance state ----

    public boolean hasActiveCatalystInstance() {
        // Here this is true from construction until destroy, with no instance ever attached. In
        // React Native it is false until a CatalystInstance has been set.
        return !shared.destroyed;
    }

    public boolean hasActiveReactInstance() {
        return !shared.destroyed;
    }

    public CatalystInstance getCatalystInstance() {
        synchronized (shared) {
            // On first call this builds an instance that offers only its queue configuration,
            // which starts two background threads. React Native's context instead returns the
            // instance that the manager attached.
            if (shared.catalystInstance == null) {
                final ReactQueueConfiguration queues = new ReactQueueConfiguration() {
                    private final MessageQueueThreadImpl ui = MessageQueueThreadImpl.mainThread("main_ui");
                    private final MessageQueueThreadImpl nativeModules = MessageQueueThreadImpl.startNewBackgroundThread("native_modules");
                    private final MessageQueueThreadImpl js = MessageQueueThreadImpl.startNewBackgroundThread("js");

                    @Override
                    public MessageQueueThread getUIQueueThread() {
                        return ui;
                    }

                    @Override
                    public MessageQueueThread getNativeModulesQueueThread() {
                        return nativeModules;
                    }

                    @Override
                    public MessageQueueThread getJSQueueThread() {
                        return js;
                    }
                };
                shared.catalystInstance = () -> queues;
            }
            return shared.catalystInstance;
        }
    }

    /** No JS runtime runs here, so the runtime pointer is 0 (JSI installers then report "not ready"). */
    public JavaScriptContextHolder getJavaScriptContextHolder() {
        return new JavaScriptContextHolder(0L);
    }

    public void runOnUiQueueThread(Runnable runnable) {
        getCatalystInstance().getReactQueueConfiguration().getUIQueueThread().runOnQueue(runnable);
    }

    public void runOnNativeModulesQueueThread(Runnable runnable) {
        getCatalystInstance().getReactQueueConfiguration().getNativeModulesQueueThread().runOnQueue(runnable);
    }

    /** Ends the instance: modules are invalidated and JS module calls are no longer recorded. */
    public void destroy() {
        shared.destroyed = true;
        for (NativeModule module : getNativeModules()) {
            module.invalidate();
        }
    }

    // ---- host lifecycle ----

    public void addLifecycleEventListener(LifecycleEventListener listener) {
        shared.lifecycleListeners.add(listener);
        // Here the listener is resumed at once, on the calling thread, whenever an activity is
        // held, even after onHostPause. React Native does this only in the resumed state and posts
        // it to the UI queue thread.
        if (hasCurrentActivity()) {
            listener.onHostResume();
        }
    }

    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        shared.lifecycleListeners.remove(listener);
    }

    public void onHostResume(Activity activity) {
        shared.currentActivity = new WeakReference<>(activity);
        for (LifecycleEventListener listener : shared.lifecycleListeners) {
            listener.onHostResume();
        }
    }

    public void onHostPause() {
        for (LifecycleEventListener listener : shared.lifecycleListeners) {
            listener.onHostPause();
        }
    }

    public void onHostDestroy() {
        for (LifecycleEventListener listener : shared.lifecycleListeners) {
            listener.onHostDestroy();
        }
        shared.currentActivity = null;
    }

    public boolean hasCurrentActivity() {
        return getCurrentActivity() != null;
    }

    public Activity getCurrentActivity() {
        WeakReference<Activity> ref = shared.currentActivity;
        return ref == null ? null : ref.get();
    }
}
