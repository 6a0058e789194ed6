package o;

import android.util.Log;

/** Debug log lines tagged with the owning class's simple name. */
public final class TagLogger {
    private static final String TAG = "TagLogger";
    private final String tag;

    public TagLogger(Class<?> owner) {
        this.tag = owner == null ? TAG : owner.getSimpleName();
    }

    public String getTag() {
        return tag;
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
