// Stand-in for React Native's ReactMarker: passes startup markers to the registered listeners.
package com.facebook.react.bridge;

import java.util.concurrent.CopyOnWriteArrayList;

public class ReactMarker {
    private static final CopyOnWriteArrayList<MarkerListener> LISTENERS = new CopyOnWriteArrayList<>();

    private ReactMarker() {
    }

    public interface MarkerListener {
        void logMarker(ReactMarkerConstants name, String tag, int instanceKey);
    }

    public static void addListener(MarkerListener listener) {
        LISTENERS.addIfAbsent(listener);
    }

    public static void removeListener(MarkerListener listener) {
        LISTENERS.remove(listener);
    }

    public static void clearMarkerListeners() {
        LISTENERS.clear();
    }

    public static void logMarker(ReactMarkerConstants name) {
        logMarker(name, null, 0);
    }

    public static void logMarker(ReactMarkerConstants name, String tag, int instanceKey) {
        for (MarkerListener listener : LISTENERS) {
            listener.logMarker(name, tag, instanceKey);
        }
    }
}
