/*
 * Sums the bytes under the app's files, cache and databases directories on the first initialize
 * call, keeps the three sizes in fields, and sends them with the user's logged-in state to the
 * in-house event tracker. getTotalBytes reads those fields, so it reports zero until initialize
 * has run.
 */
package common;

import android.app.Application;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import java.io.File;
import java.util.HashMap;

import o.ApplicationHolder;

/**
 * Measures how much storage the app uses (files, cache, databases) and reports it once as an
 * "AppStorageReport" event.
 */
public class StorageManager {
    private final AppCore.ConfigManager configManager;
    private final AppCore.SessionStore sessionStore;
    private final EventDispatcher dispatcher;
    /**
     * Set before the application check, so a call made while no application is available leaves
     * all sizes at zero and later calls do not retry the measurement.
     */
    private boolean initialized;
    private long filesBytes;
    private long cacheBytes;
    private long databaseBytes;

    public StorageManager(AppCore.ConfigManager configManager, AppCore.SessionStore sessionStore,
                          EventDispatcher dispatcher) {
        this.configManager = configManager;
        this.sessionStore = sessionStore;
        this.dispatcher = dispatcher;
    }

    public synchronized void initialize() {
        if (initialized) return;
        initialized = true;
        Application app = ApplicationHolder.getApplication();
        if (app == null) return;
        filesBytes = sizeOf(app.getFilesDir());
        cacheBytes = sizeOf(app.getCacheDir());
        // getDatabasePath only builds a path inside the databases directory, so "x" need not
        // exist; its parent is the directory that gets measured.
        File databases = app.getDatabasePath("x").getParentFile();
        databaseBytes = sizeOf(databases);
        NewEvents report = new NewEvents("AppStorageReport");
        report.addProperty("filesBytes", String.valueOf(filesBytes));
        report.addProperty("cacheBytes", String.valueOf(cacheBytes));
        report.addProperty("databaseBytes", String.valueOf(databaseBytes));
        report.addProperty("loggedIn", String.valueOf(sessionStore.isLoggedIn()));
        HashMap<String, Object> context = new HashMap<>();
        dispatcher.send(report, context, EventTracker.IN_HOUSE);
    }

    /**
     * Returns zero before initialize runs, and also when initialize found no application.
     */
    public long getTotalBytes() {
        return filesBytes + cacheBytes + databaseBytes;
    }

    /**
     * Gives 0 for a null or missing path. A plain file gives its length, and a directory gives the
     * recursive sum of its children. A directory whose listing returns null counts as 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) total += sizeOf(child);
        }
        return total;
    }
}
