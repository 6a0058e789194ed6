// Stand-in for Instabug's SessionStore (SDK code, not served): finished sessions waiting to be uploaded.
package com.instabug.library.session;

import com.instabug.library.model.session.CoreSession;

import java.util.Collection;
import java.util.List;

public interface SessionStore {
    void save(CoreSession session);

    /** Waiting sessions, oldest first. */
    List<CoreSession> getSessions();

    void delete(Collection<String> sessionIds);
}
