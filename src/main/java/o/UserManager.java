package o;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Resolves the in-app flows user id: the app's id when given, else the one stored earlier, else a new
 * anonymous id; the result is kept in preferences and on the SDK instance.
 */
public class UserManager {
    static final String PREFS = "plotline_prefs";
    private static final String KEY_USER_ID = "plotline_user_id";

    private String userId = "";

    public void init(Context context, String myUserId) {
        String resolved = myUserId;
        SharedPreferences prefs = context == null ? null
                : context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (resolved == null || resolved.isEmpty()) {
            resolved = prefs == null ? null : prefs.getString(KEY_USER_ID, null);
        }
        if (resolved == null || resolved.isEmpty()) {
            resolved = "anon-" + UUID.randomUUID();
        }
        userId = resolved;
        if (prefs != null) {
            prefs.edit().putString(KEY_USER_ID, resolved).apply();
        }
        PlotlineSdk.getInstance().setUserId(resolved);
    }

    public String getUserId() {
        return userId;
    }
}
