// Stand-in for Instabug's internal AppStateEventListener (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.appStateDispacher;

/**
 * Told of each app state change (foreground / background): the new event paired with the one
 * before it. The app flows' AppStateDispatcher is one.
 */
public interface AppStateEventListener {
    void onAppStateChanged(AppStateEventPair pair);
}
