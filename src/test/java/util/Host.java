package util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.app.dream11.dream11.DreamApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** What the host does between tests' steps: start the application again (the next launch of its process). */
public final class Host {
    private Host() {
    }

    /**
     * The next launch: a new application object is made on the same base context and becomes the
     * process's application (what the host hands activities it starts and getApplicationContext()),
     * the manifest's content providers are made, then the application's onCreate runs, as Android
     * does it.
     */
    public static DreamApplication relaunch(DreamApplication app) {
        DreamApplication next = new DreamApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, next, "attachBaseContext",
                ClassParameter.from(Context.class, app.getBaseContext()));
        RuntimeEnvironment.application = next;
        ReflectionHelpers.setField(ReflectionHelpers.getField(app.getBaseContext(), "mPackageInfo"), "mApplication", next);
        ReflectionHelpers.setField(ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                Host.class.getClassLoader(), "android.app.ActivityThread"), "currentActivityThread"), "mInitialApplication", next);
        try {
            for (ProviderInfo provider : next.getPackageManager()
                    .getPackageInfo(next.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                next.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        next.onCreate();
        return next;
    }
}
