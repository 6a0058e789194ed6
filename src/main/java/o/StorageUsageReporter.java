/*
 * Measures how much space the app's cache and files directories take, internal and external, and
 * sends the figures as an analytics event. One shared instance keeps a weak reference to the
 * application context. report starts a worker thread that runs collectUsage, which calls
 * measureDirectory for each of the four roots. measureDirectory sums each first-level folder
 * through the recursive directorySize. Sizes are in mebibytes rounded to two decimals; the
 * resulting map goes into a success event, and any exception produces a fixed error event instead.
 */
package o;

import android.content.Context;
import android.os.Build;

import com.app.dream11.model.NewEvents;
import com.google.gson.Gson;
import common.ErrorLogger;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * StorageUsageReporter measures app‑internal storage usage across
 *  - cacheDir
 *  - filesDir
 *  - externalCacheDir
 *  - external FilesDir (root only)
 *
 */
public class StorageUsageReporter {

    /**
     * Created lazily under the class lock; once set, later getInstance calls ignore the context
     * they pass.
     */
    private static StorageUsageReporter instance;

    /**
     * Held weakly so the reporter does not keep the context alive; once cleared, collectUsage
     * throws and measureDirectory falls back to zero.
     */
    private final WeakReference<Context> contextRef;

    private StorageUsageReporter(Context context) {
        // Storing the application context rather than the caller's means an activity passed in is
        // not referenced.
        this.contextRef = new WeakReference<>(context.getApplicationContext());
    }

    public static StorageUsageReporter getInstance(Context context) {
        synchronized (StorageUsageReporter.class) {
            if (instance == null) {
                instance = new StorageUsageReporter(context);
            }
            return instance;
        }
    }

    /**
     * Collects storage usage on a background thread and reports it.
     */
    public void report() {
        // Each call starts a separate thread with no guard against overlap, so two calls made
        // together scan and report twice.
        new Thread(() -> {
            try {
                Map<String, Object> data = collectUsage();
                sendSuccess(data);
            } catch (Exception e) {
                // Any failure, including a cleared context, is logged and replaced by the error
                // event, so the caller never sees the exception.
                ErrorLogger.logException(e);
                sendError();
            }
        }).start();
    }

    private Map<String, Object> collectUsage() {
        Context context = contextRef.get();
        if (context == null) {
            throw new IllegalStateException("Context is no longer available.");
        }

        File cache = context.getCacheDir();
        File files = context.getFilesDir();
        File externalCache = context.getExternalCacheDir();

        // Root of the external files directory
        File rootFiles = context.getExternalFilesDir(null);

        Map<String, Map<String, Object>> directories = new HashMap<>();
        directories.put("cache", measureDirectory(cache));
        directories.put("files", measureDirectory(files));
        // External storage may be unavailable, in which case these directories come back null and
        // are reported as zero with no subdirectories.
        directories.put("externalCache", externalCache != null ? measureDirectory(externalCache) : emptyResult());
        directories.put("externalFiles", rootFiles != null ? measureDirectory(rootFiles) : emptyResult());

        double total = 0.0;
        for (Map<String, Object> dir : directories.values()) {
            // Directories the scan could not measure, or whose listing failed, still carry
            // "total" as a Double 0.0, so this cast holds for them.
            Double size = (Double) dir.get("total");
            if (size != null) total += size;
        }

        Map<String, Object> result = new HashMap<>();
        // Each directory total was already rounded, so this sums rounded parts: 1.234 and 0.5 MiB
        // become 1.23 and 0.5, giving 1.73.
        result.put("total", round2(total));
        result.put("directories", directories);
        return result;
    }

    private Map<String, Object> measureDirectory(File directory) {
        Map<String, Object> result = new HashMap<>();
        Context context = contextRef.get();
        // Only directories under the canonical internal or external cache or files path are
        // measured.
        if (context == null || !isInAppStorage(directory, context)) {
            result.put("total", 0.0);
            result.put("subdirectories", new HashMap<>());
            return result;
        }

        // The java.nio.file APIs used below exist only from API 26, so older devices report zero
        // here and in directorySize.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            result.put("total", 0.0);
            result.put("subdirectories", new HashMap<>());
            return result;
        }

        double total = 0.0;
        Map<String, Double> subs = new HashMap<>();

        // Regular files sitting directly in this directory add to the total; each first-level
        // subdirectory is also listed separately.
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(directory.toPath())) {
            for (Path entry : stream) {
                // Unlike directorySize, this check follows symbolic links, so a link to a folder
                // at the first level is measured as that folder.
                if (Files.isDirectory(entry)) {
                    double size = directorySize(entry.toFile());
                    total += size;
                    subs.put(entry.getFileName().toString(), round2(size));
                } else if (Files.isRegularFile(entry)) {
                    // Bytes are converted to mebibytes by dividing by 1,048,576: a 3,145,728-byte
                    // file adds 3.0.
                    total += Files.size(entry) / (1024.0 * 1024.0);
                }
            }
        } catch (IOException e) {
            ErrorLogger.logException(e);
            result.put("total", 0.0);
            // On a listing failure "subdirectories" becomes an empty string, unlike the maps
            // used everywhere else.
            result.put("subdirectories", "");
            return result;
        }

        result.put("total", round2(total));
        result.put("subdirectories", subs);
        return result;
    }

    private double directorySize(File directory) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return 0.0;
        }
        double total = 0.0;
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(directory.toPath())) {
            for (Path entry : stream) {
                // Nested folders are summed recursively; links to folders are not followed.
                if (Files.isRegularFile(entry)) {
                    // Sizes are summed unrounded; the caller rounds the result.
                    total += Files.size(entry) / (1024.0 * 1024.0);
                } else if (Files.isDirectory(entry, LinkOption.NOFOLLOW_LINKS)) {
                    total += directorySize(entry.toFile());
                }
            }
        } catch (IOException e) {
            // A failure zeroes only this folder: Files.size throwing mid-loop discards what this
            // level had summed, while a nested call's failure is caught inside that call and its
            // siblings still count.
            ErrorLogger.logException(e);
            return 0.0;
        }
        return total;
    }

    /* ---------------- Utilities ---------------- */

    private static Map<String, Object> emptyResult() {
        Map<String, Object> map = new HashMap<>();
        map.put("total", 0.0);
        map.put("subdirectories", new HashMap<>());
        return map;
    }

    /**
     * Canonical paths resolve links and relative segments before the prefix test; any exception,
     * such as an unresolvable path, counts as outside app storage.
     */
    private static boolean isInAppStorage(File file, Context context) {
        try {
            File cache = context.getCacheDir();
            File files = context.getFilesDir();
            String cachePath = cache.getCanonicalPath();
            String filesPath = files.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            File externalCache = context.getExternalCacheDir();
            File externalFiles = context.getExternalFilesDir(null);
            return filePath.startsWith(cachePath) || filePath.startsWith(filesPath)
                    || (externalCache != null && filePath.startsWith(externalCache.getCanonicalPath()))
                    || (externalFiles != null && filePath.startsWith(externalFiles.getCanonicalPath()));
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return false;
        }
    }

    private static double bytesToMegabytes(long bytes) {
        return round2(bytes / (1024.0 * 1024.0)); // MiB
    }

    private static double round2(double v) {
        // Rounds half up to two decimals: 2.346 becomes 234.6, then 235, then 2.35.
        return Math.round(v * 100.0) / 100.0;
    }

    /* ---------------- Analytics ---------------- */

    private static void sendEvent(Map<String, Object> data, String status) {
        NewEvents eb = new NewEvents("AppStorageReport");
        Gson gson = new Gson();
        eb.addProperty("status", status);
        // The total is sent as text and the directories map as a JSON string built by Gson.
        eb.addProperty("total", data.get("total").toString());
        eb.addProperty("directories", gson.toJson(data.get("directories")));
        AnalyticsProvider.getInstance().getAnalyticsService().trackEvent(eb);
    }

    private static void sendError() {
        Map<String, Object> empty = new HashMap<>();
        empty.put("total", 0.0);
        // The error payload carries a fixed zero total and a constant directories string rather
        // than measured data.
        empty.put("directories", "{}");
        sendEvent(empty, "error");
    }

    private static void sendSuccess(Map<String, Object> data) {
        sendEvent(data, "success");
    }
}
