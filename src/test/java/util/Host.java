package util;

import android.content.Context;
import android.content.ContextWrapper;

import com.app.dream11.dream11.DreamApplication;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** What the host does between tests' steps: start the application again (the next launch of its process). */
public final class Host {
    private Host() {
    }

    public static DreamApplication relaunch(DreamApplication app) {
        DreamApplication next = new DreamApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, next, "attachBaseContext",
                ClassParameter.from(Context.class, app.getBaseContext()));
        next.onCreate();
        return next;
    }
}
