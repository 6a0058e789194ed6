/*
 * Immutable wrapper around a non-null MiniUserData. Its equality, hash and string form all
 * delegate to that user.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class MiniProfileQueryResponse {
    private final MiniUserData user;

    public MiniProfileQueryResponse(MiniUserData miniUserData) {
        // A null user is rejected here, so hashCode can call the user's method directly.
        Intrinsics.checkNotNullParameter(miniUserData, "user");
        this.user = miniUserData;
    }

    public final MiniUserData getUser() {
        return this.user;
    }

    public int hashCode() {
        return this.user.hashCode();
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MiniProfileQueryResponse) && Intrinsics.areEqual(this.user, ((MiniProfileQueryResponse) obj).user);
        }
        return true;
    }

    public String toString() {
        return "MiniProfileQueryResponse(user=" + this.user + ')';
    }
}
