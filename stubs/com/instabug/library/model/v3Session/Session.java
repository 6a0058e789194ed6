// Stand-in for Instabug's v3 Session model (SDK code, not served): a cached v3 session: its id, start
// time and whether it was sent.
package com.instabug.library.model.v3Session;

public final class Session implements com.instabug.library.model.common.Session {
    public static final String SYNC_STATUS_OFFLINE = "offline";
    public static final String SYNC_STATUS_SYNCED = "synced";

    private final String id;
    private final long startTimestampMicros;
    private final String syncStatus;

    public Session(String id, long startTimestampMicros, String syncStatus) {
        this.id = id;
        this.startTimestampMicros = startTimestampMicros;
        this.syncStatus = syncStatus;
    }

    @Override
    public String getId() {
        return id;
    }

    public long getStartTimestampMicros() {
        return startTimestampMicros;
    }

    public String getSyncStatus() {
        return syncStatus;
    }
}
