// Stand-in for Instabug's v3 SessionProvider (SDK code, not served): holds the session state.
package com.instabug.library.sessionV3.manager;

import com.instabug.library.model.common.Session;
import com.instabug.library.model.v3Session.SessionState;

public interface SessionProvider {
    /** The running session, or null when none runs. */
    Session getSession();

    void setState(SessionState state);
}
