/*
 * Immutable value that pairs a user GUID with a MyConnectionStatus, both required to be non-null.
 * Equality, hashing and the string form all come from these two fields, in the style of a Kotlin
 * data class.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import kotlin.jvm.internal.Intrinsics;

public final class ContactConnectionStatusUpdate {
    private final MyConnectionStatus socialConnectionStatus;
    private final String userGuid;

    public ContactConnectionStatusUpdate(MyConnectionStatus myConnectionStatus, String userGuid) {
        // A null for either argument throws here, which lets hashCode call both fields' hashCode
        // without null checks.
        Intrinsics.checkNotNullParameter(myConnectionStatus, "socialConnectionStatus");
        Intrinsics.checkNotNullParameter(userGuid, "userGuid");
        this.socialConnectionStatus = myConnectionStatus;
        this.userGuid = userGuid;
    }

    public final String getUserGuid() {
        return this.userGuid;
    }

    public final MyConnectionStatus getSocialConnectionStatus() {
        return this.socialConnectionStatus;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactConnectionStatusUpdate)) {
            return false;
        }
        ContactConnectionStatusUpdate contactConnectionStatusUpdate = (ContactConnectionStatusUpdate) other;
        // The status is compared by identity (!=), while the GUID is compared by value.
        if (this.socialConnectionStatus != contactConnectionStatusUpdate.socialConnectionStatus) {
            return false;
        }
        if (Intrinsics.areEqual((Object) this.userGuid, (Object) contactConnectionStatusUpdate.userGuid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as status*31+guid, so equal objects, which match on both fields,
        // hash alike.
        return (this.socialConnectionStatus.hashCode() * 31) + this.userGuid.hashCode();
    }

    @Override
    public String toString() {
        return "ContactConnectionStatusUpdate(socialConnectionStatus=" + this.socialConnectionStatus + ", userGuid=" + this.userGuid + ')';
    }
}
