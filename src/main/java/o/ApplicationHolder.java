/*
 * Static holder for the Application: setApplication rejects null and stores the instance, and
 * getApplication returns null until that first call.
 */
package o;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationHolder {
    private static Application application;
    public static final ApplicationHolder INSTANCE = new ApplicationHolder();

    private ApplicationHolder() {
    }

    public static void setApplication(Application app) {
        Intrinsics.checkNotNullParameter(app, "application");
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
