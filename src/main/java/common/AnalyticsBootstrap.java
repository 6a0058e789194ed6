package common;

import android.util.Log;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.integration.EventTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import o.DeviceModule;
import o.PlotlineSdk;

/**
 * Starts the analytics side of the app once per application and keeps the launch time it reports
 * with: it builds the app's trackers (the engagement SDK's), registers them and sets each one's
 * service up (each for the event destination it serves), and initialises the in-app flows SDK.
 */
public final class AnalyticsBootstrap {
    public static final AnalyticsBootstrap INSTANCE = new AnalyticsBootstrap();

    private volatile DreamApplication initializedFor;
    private volatile String launchTime = "";
    private final List<BaseTracker> trackers = new CopyOnWriteArrayList<>();
    private final Map<BaseTracker, EventTracker> destinations = new ConcurrentHashMap<>();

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
        destinations.clear();
        EncryptionKey device = new EncryptionKey(new DeviceModule.Device(app).getDeviceId());
        register(EventTracker.IXTELIN, new IxtelinTracker(app, app.activityTracker, device));
        // The in-app flows SDK for the signed-in user; the first commit carries no app key for it.
        PlotlineSdk.initialize(app, null, String.valueOf(new DeviceModule.Device(app).getDatabase().getStorage().getInt("user_id")));
        Log.i("AnalyticsBootstrap", "analytics started with " + trackers.size() + " tracker(s)");
    }

    /** Adds the tracker of the destination to the app's tracker list and sets its service up. */
    public void register(EventTracker destination, BaseTracker tracker) {
        destinations.put(tracker, destination);
        trackers.add(tracker);
        tracker.initialize();
    }

    /** The registered trackers, in the order they were added. */
    public List<BaseTracker> getTrackers() {
        return new ArrayList<>(trackers);
    }

    /** The registered trackers of the destination, in the order they were added. */
    public List<BaseTracker> getTrackers(EventTracker destination) {
        List<BaseTracker> found = new ArrayList<>();
        for (BaseTracker tracker : trackers) {
            if (destinations.get(tracker) == destination) found.add(tracker);
        }
        return found;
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
