package o;

import android.content.Context;

/** Saves the in-app flows app id and resolved user id in the SDK's preferences. */
public final class UserStore {
    private UserStore() {
    }

    public static void save(Context context, String appId, String userId) {
        context.getApplicationContext().getSharedPreferences(UserManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString("plotline_app_id", appId)
                .putString("plotline_saved_user_id", userId)
                .apply();
    }
}
