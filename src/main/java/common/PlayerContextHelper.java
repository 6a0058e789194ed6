package common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** The player view's context and the activity it sits in. */
public final class PlayerContextHelper {
    private final Context context;

    public PlayerContextHelper(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The activity behind the context, unwrapping ContextWrappers; null if there is none. */
    public Activity getActivity() {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    public boolean isActivityAlive() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
