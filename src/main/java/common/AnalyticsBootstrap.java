package common;

import android.util.Log;

/**
 * Starts the analytics side of the app once per process and keeps the launch time it reports with.
 */
public final class AnalyticsBootstrap {
    public static final AnalyticsBootstrap INSTANCE = new AnalyticsBootstrap();

    private volatile boolean initialized;
    private volatile String launchTime = "";

    private AnalyticsBootstrap() {
    }

    /**
     * A second call changes nothing.
     */
    public synchronized void initAnalytics() {
        if (initialized) return;
        initialized = true;
        Log.i("AnalyticsBootstrap", "analytics started");
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setLaunchTime(String launchTime) {
        this.launchTime = launchTime == null ? "" : launchTime;
    }

    public String getLaunchTime() {
        return launchTime;
    }
}
