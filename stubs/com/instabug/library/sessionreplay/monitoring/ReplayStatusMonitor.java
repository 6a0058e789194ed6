// Stand-in for Instabug's session replay ReplayStatusMonitor (SDK code, not served): written from its
// implementer in this repo; what the replay pipeline tells the monitoring about.
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionreplay.model.SessionLog;

public interface ReplayStatusMonitor {
    void startSession(String sessionId);

    void endSession();

    /** A replay log was taken; flag as for ReplayMonitor.logEntry. */
    void addLog(SessionLog log, int flag);

    /** A screenshot was taken; flag as for ReplayMonitor.recordEvent. */
    void deleteLog(int flag);

    void logError(Throwable error);

    void updateConfigurations(ConfigurationFlags configurations);

    void setAvailability(boolean enabled);

    void disable();

    void cleanse();
}
