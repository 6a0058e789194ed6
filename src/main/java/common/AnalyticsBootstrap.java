package common;

import android.util.Log;

import com.app.dream11.dream11.DreamApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import o.DeviceModule;
import o.PlotlineSdk;

/**
 * Starts the analytics side of the app once per application and keeps the launch time it reports
 * with: it builds the app's trackers (the engagement SDK's), registers them and sets each one's
 * service up, and initialises the in-app flows SDK.
 */
public final class AnalyticsBootstrap {
    public static final AnalyticsBootstrap INSTANCE = new AnalyticsBootstrap();

    private volatile DreamApplication initializedFor;
    private volatile String launchTime = "";
    private final List<BaseTracker> trackers = new CopyOnWriteArrayList<>();

    private AnalyticsBootstrap() {
    }

    /**
     * A second call for the same application changes nothing.
     */
    public synchronized void initAnalytics() {
        DreamApplication app = DreamApplication.getInstance();
        if (initializedFor == app) return;
        initializedFor = app;
        trackers.clear();
        EncryptionKey device = new EncryptionKey(new DeviceModule.Device(app).getDeviceId());
        register(new IxtelinTracker(app, app.activityTracker, device));
        // The in-app flows SDK for the signed-in user; the first commit carries no app key for it.
        PlotlineSdk.initialize(app, null, String.valueOf(new DeviceModule.Device(app).getDatabase().getStorage().getInt("user_id")));
        Log.i("AnalyticsBootstrap", "analytics started with " + trackers.size() + " tracker(s)");
    }

    /** Adds the tracker to the app's tracker list and sets its service up. */
    public void register(BaseTracker tracker) {
        trackers.add(tracker);
        tracker.initialize();
    }

    /** The registered trackers, in the order they were added. */
    public List<BaseTracker> getTrackers() {
        return new ArrayList<>(trackers);
    }

    public boolean isInitialized() {
        return initializedFor != null && initializedFor == DreamApplication.getInstance();
    }

    public void setLaunchTime(String launchTime) {
        this.launchTime = launchTime == null ? "" : launchTime;
    }

    public String getLaunchTime() {
        return launchTime;
    }
}
