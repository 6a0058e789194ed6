/*
 * Immutable pair of two app state events, either of which may be null. AppStateEventDispatcher
 * acts on the first slot whatever its kind, and reads the second only when the first is a
 * foreground event.
 */
package com.instabug.apm.appStateDispacher;

import com.instabug.library.core.eventbus.AppStateEvent;

public final class AppStateEventPair {
    private final AppStateEvent foregroundEvent;
    private final AppStateEvent backgroundEvent;


    public AppStateEventPair(AppStateEvent foregroundEvent, AppStateEvent backgroundEvent) {
        this.foregroundEvent = foregroundEvent;
        this.backgroundEvent = backgroundEvent;
    }

    public final AppStateEvent getForegroundEvent() {
        return foregroundEvent;
    }

    public final AppStateEvent getBackgroundEvent() {
        return backgroundEvent;
    }
}
