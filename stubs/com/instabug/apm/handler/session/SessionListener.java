// Stand-in for Instabug's internal SessionListener (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.handler.session;

import com.instabug.library.model.common.Session;

/**
 * Told when a new session starts; lastSession is the one before it, or null.
 */
public interface SessionListener {
    void onNewSessionStarted(Session runningSession, Session lastSession);
}
