package internal;

import android.app.Application;

import o.ApplicationHolder;

/**
 * Process-wide parts of the in-app flows SDK that its video views use: the app foreground/background
 * hooks (registered with the application when there is one) and the minimum video length, in
 * seconds, above which playback progress is tracked.
 */
public final class SdkCore {
    private static SdkCore instance;

    private final AppVisibilityCallbacks lifecycleCallbacks = new AppVisibilityCallbacks();
    public int minTrackedVideoSeconds = 0;

    private SdkCore() {
        Application app = ApplicationHolder.getApplication();
        if (app != null) app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static synchronized SdkCore getInstance() {
        if (instance == null) instance = new SdkCore();
        return instance;
    }

    public AppVisibilityCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    /** Videos whose length in whole seconds exceeds this get progress tracking. */
    public int getDoubleValues() {
        return minTrackedVideoSeconds;
    }
}
