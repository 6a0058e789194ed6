/*
 * Turns an SRAnalytics snapshot into the compact JSONObject stored for monitoring. Counters are
 * copied under short keys, "t" adds up four log-type counts, and the errors become an array. A
 * "dd" array names the drop reasons that occurred and is left out when none did. Any exception
 * thrown while building the JSON is rethrown unchecked.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.map.Mapper;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public final class SessionMonitoringMapper implements Mapper {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

    }

    // Lists the drop reasons whose counters are set.
    @NotNull
    private final JSONArray collectNonEmptyKeys(@NotNull SRAnalytics from) {
        // The order is fixed: Sampling, SessionSize, DiskSize, ScreenshotsSize. For example,
        // samplingDrops 2 with screenshot drops 1 gives ["Sampling", "ScreenshotsSize"].
        JSONArray dropDataArray = new JSONArray();

        Long samplingDrops = from.getSamplingDrops();
        // Only a strictly positive count adds the reason; zero leaves it out.
        if (samplingDrops.longValue() > 0L) {
        } else {
            samplingDrops = null;
        }
        if (samplingDrops != null) {
            dropDataArray.put("Sampling");
        }

        Long sessionViolationDrops = from.getSessionStorageViolationDrops();
        if (sessionViolationDrops.longValue() > 0L) {
        } else {
            sessionViolationDrops = null;
        }
        if (sessionViolationDrops != null) {
            dropDataArray.put("SessionSize");
        }

        Boolean aggregateStorageViolation = from.getAggregateStorageViolation();
        // Aggregate storage is a flag rather than a counter, so DiskSize appears whenever it is
        // true.
        if (aggregateStorageViolation.booleanValue()) {
        } else {
            aggregateStorageViolation = null;
        }
        if (aggregateStorageViolation != null) {
            dropDataArray.put("DiskSize");
        }

        Long screenshotStorageViolationDrops = from.getScreenshotsStorageViolationDrops();
        if (screenshotStorageViolationDrops.longValue() > 0L) {
        } else {
            screenshotStorageViolationDrops = null;
        }
        if (screenshotStorageViolationDrops != null) {
            dropDataArray.put("ScreenshotsSize");
        }

        return dropDataArray;
    }

    @NotNull
    public JSONObject toJson(@NotNull SRAnalytics from) {
        try {
            Object dropData = null;
            JSONObject json = new JSONObject();
            JSONArray dropDataArray = collectNonEmptyKeys(from);
            boolean dropDataIsEmpty = dropDataArray.length() == 0;
            if (dropDataIsEmpty) {
            } else {
                dropData = dropDataArray;
            }
            // "dd" is written only when at least one reason was found, so readers must treat a
            // missing key as no drops.
            if (dropData != null) {
                json.put("dd", dropData);
            }

            json.put("il", from.getIbgLogsCount());
            json.put("nl", from.getNetworkLogsCount());
            json.put("ul", from.getUserStepsCount());
            json.put("sml", from.getScreenshotsMetadataCount());
            // Screenshots ("st") are not part of the total. For example, 5 ibg logs + 3 network
            // logs + 2 user steps + 1 screenshot metadata gives t = 11.
            json.put("t", from.getIbgLogsCount() + from.getNetworkLogsCount() + from.getUserStepsCount() + from.getScreenshotsMetadataCount());
            json.put("st", from.getScreenshotsCount());
            json.put("s", from.getSamplingDrops());
            json.put("ss", from.getSessionStorageViolationDrops());
            json.put("sss", from.getScreenshotsStorageViolationDrops());
            // Wraps the errors in a JSON array under "e".
            json.put("e", new JSONArray(from.getErrors()));

            return json;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public Object map(Object from) {
        // Throws ClassCastException for anything other than SRAnalytics.
        return toJson((SRAnalytics) from);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, and the cast does nothing at
        // runtime. The original throwable therefore propagates unchanged, and the method never
        // returns.
        throw (T) thrown;
    }
}
