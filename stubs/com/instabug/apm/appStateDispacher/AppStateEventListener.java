// Stand-in for Instabug's internal AppStateEventListener (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.appStateDispacher;

import com.instabug.library.core.eventbus.AppStateEvent;

/**
 * Told of each app state event (foreground / background).
 */
public interface AppStateEventListener {
    void onAppStateEvent(AppStateEvent event);
}
