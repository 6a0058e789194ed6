/*
 * Callback for app state changes, delivered as a pair of events.
 */
package com.instabug.apm.appStateDispacher;

public interface AppStateDispatcher extends AppStateEventListener {
    void onAppStateChanged(AppStateEventPair pair);
}
