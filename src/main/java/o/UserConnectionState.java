/*
 * Pairs a fixed user id with a connection status that can be changed. Both values are checked for
 * null on construction, and the status is checked again in its setter. Neither field can ever hold
 * null.
 */
package o;

import com.app.dream11.social.SocialHelper;
import kotlin.jvm.internal.Intrinsics;

public final class UserConnectionState {
    private SocialHelper.ConnectionStatus connectionStatus;
    private final String userGuid;

    public UserConnectionState(String userGuid, SocialHelper.ConnectionStatus connectionStatus) {
        Intrinsics.checkNotNull(userGuid, "userGuid");
        Intrinsics.checkNotNull(connectionStatus, "connectionStatus");
        this.userGuid = userGuid;
        this.connectionStatus = connectionStatus;
    }

    public final SocialHelper.ConnectionStatus getConnectionStatus() {
        return this.connectionStatus;
    }

    public final void setConnectionStatus(SocialHelper.ConnectionStatus connectionStatus) {
        Intrinsics.checkNotNull(connectionStatus, "<set-?>");
        this.connectionStatus = connectionStatus;
    }

    public final String getUserGuid() {
        return this.userGuid;
    }
}
