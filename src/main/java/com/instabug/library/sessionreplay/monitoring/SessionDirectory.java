/*
 * Represents one session's folder, named after its session id, inside the monitoring directory,
 * and locates that session's analytics file within it.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.Directory;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is responsible for retrieving session directory for the given current session Id
 */
public final class SessionDirectory extends Directory {
    private final String sessionId;

    public SessionDirectory(String sessionId, MonitoringDirectory parent) {
        super(parent, sessionId);
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.sessionId = sessionId;
    }

    /**
     * Builds only the path of analytics.txt inside this folder; the file is neither created nor
     * checked here.
     */
    public final File getAnalyticsFile() {
        return new File((File)this, "analytics.txt");
    }

    public final String getSessionId() {
        return this.sessionId;
    }
}
