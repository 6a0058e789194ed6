// Stand-in for Instabug's CoreSession (SDK code, not served): one finished SDK session as sent to the
// backend; the @SyncedField fields are the ones sent, under their @SerializedKey names.
package com.instabug.library.model.session;

import com.instabug.library.internal.data.SerializedKey;
import com.instabug.library.internal.data.SyncedField;

public class CoreSession {
    private final String id;
    private final boolean usersPageEnabled;
    private final String productionUsage;

    @SyncedField
    @SerializedKey(name = "started_at")
    private final long startTimestampMicros;

    @SyncedField
    @SerializedKey(name = "duration")
    private final long durationMicros;

    @SyncedField
    @SerializedKey(name = "app_version")
    private final String appVersion;

    @SyncedField
    @SerializedKey(name = "os")
    private final String os;

    @SyncedField
    @SerializedKey(name = "device")
    private final String device;

    @SyncedField
    @SerializedKey(name = "user_email", alternate = "email")
    private final String userEmail;

    public CoreSession(String id, long startTimestampMicros, long durationMicros, String appVersion, String os,
                       String device, String userEmail, boolean usersPageEnabled, String productionUsage) {
        this.id = id;
        this.startTimestampMicros = startTimestampMicros;
        this.durationMicros = durationMicros;
        this.appVersion = appVersion;
        this.os = os;
        this.device = device;
        this.userEmail = userEmail;
        this.usersPageEnabled = usersPageEnabled;
        this.productionUsage = productionUsage;
    }

    public String getId() {
        return id;
    }

    public boolean isUsersPageEnabled() {
        return usersPageEnabled;
    }

    /** The production-usage JSON text sent with the batch, or null. */
    public String getProductionUsage() {
        return productionUsage;
    }

    public long getStartTimestampMicros() {
        return startTimestampMicros;
    }

    public long getDurationMicros() {
        return durationMicros;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOs() {
        return os;
    }

    public String getDevice() {
        return device;
    }

    public String getUserEmail() {
        return userEmail;
    }
}
