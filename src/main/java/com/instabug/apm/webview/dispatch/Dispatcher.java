package com.instabug.apm.webview.dispatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Process-wide registry of the callbacks (dispatch callbacks and trace listeners) that receive the
 * WebView events; held weakly, so a dropped listener leaves on its own.
 */
public final class Dispatcher {

    public static final Dispatcher INSTANCE = new Dispatcher();

    private final Set<Object> callbacks = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private Dispatcher() {
    }

    public void registerCallback(Object callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(Object callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }

    /** A copy of the callbacks registered now. */
    public List<Object> getCallbacks() {
        synchronized (callbacks) {
            return new ArrayList<>(callbacks);
        }
    }
}
