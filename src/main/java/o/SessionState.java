/*
 * Holds the guest id, user id and refresh token as process-wide static strings that start empty,
 * with setters that reject null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SessionState {
    public static final SessionState INSTANCE = new SessionState();
    private static String guestId = "";
    private static String refreshToken = "";
    private static String userId = "";

    private SessionState() {
    }

    public static String getGuestId() {
        return guestId;
    }

    public static String getRefreshToken() {
        return refreshToken;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setGuestId(String str) {
        Intrinsics.checkNotNullParameter((Object) str, "guestId");
        guestId = str;
        // Switching to a guest identity clears any stored user id; setUserId leaves guestId
        // unchanged, so only this direction resets the other field.
        userId = "";
    }

    public static void setRefreshToken(String str) {
        Intrinsics.checkNotNullParameter((Object) str, "refreshToken");
        refreshToken = str;
    }

    public static void setUserId(String str) {
        Intrinsics.checkNotNullParameter((Object) str, "userId");
        userId = str;
    }
}
