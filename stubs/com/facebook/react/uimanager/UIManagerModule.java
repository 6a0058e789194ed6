// Stand-in for React Native's UIManagerModule: here the holder of the instance's event dispatcher and of the native views by JS tag.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.EventDispatcherImpl;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class UIManagerModule extends ReactContextBaseJavaModule {
    public static final String NAME = "UIManager";

    private final EventDispatcher eventDispatcher;
    private final Map<Integer, WeakReference<View>> views = new HashMap<>();

    public UIManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.eventDispatcher = new EventDispatcherImpl(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    /** Records the native view made for a JS view tag (done by ViewManager.createView). */
    public void addView(int tag, View view) {
        synchronized (views) {
            views.put(tag, new WeakReference<>(view));
        }
    }

    /** The native view of a JS view tag, or null when there is none. */
    public View resolveView(int tag) {
        synchronized (views) {
            WeakReference<View> ref = views.get(tag);
            return ref == null ? null : ref.get();
        }
    }
}
