/*
 * Pool message tagged UPDATE_FOLLOW_STATUS that carries one non-null connection-status update.
 * Equality, hash and text depend only on that update.
 */
package o;

import com.app.dream11.dream11.messagepool.NotifyType;
import kotlin.jvm.internal.Intrinsics;

public final class FollowStatusMessage extends PoolMessage {
    private final ContactConnectionStatusUpdate data;

    public FollowStatusMessage(ContactConnectionStatusUpdate data) {
        // The notify type is fixed for this class, so callers cannot tag it otherwise.
        super(NotifyType.UPDATE_FOLLOW_STATUS);
        // A null update is rejected at construction, so data is never null afterwards.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final ContactConnectionStatusUpdate getData() {
        return this.data;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowStatusMessage)) {
            return false;
        }
        // Compares only the carried update; state held by the PoolMessage superclass plays no
        // part.
        if (!Intrinsics.areEqual(this.data, ((FollowStatusMessage) obj).data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        // The label reads FollowUnFollowStatus rather than the class name.
        return "FollowUnFollowStatus(data=" + this.data + ')';
    }
}
