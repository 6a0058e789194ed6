/*
 * Writes debug lines under one shared tag through the static log method; an instance only
 * remembers its fragment's simple class name, read back by getName.
 */
package o;

import android.util.Log;

import androidx.fragment.app.Fragment;

/** Lifecycle log lines of the app's fragments. */
public final class FragmentLogger {
    public static final String TAG = "FragmentLogger";
    private final String name;

    public FragmentLogger(Fragment fragment) {
        this.name = fragment.getClass().getSimpleName();
    }

    public String getName() {
        return name;
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
