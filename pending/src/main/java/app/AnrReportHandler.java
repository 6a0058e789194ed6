/*
 * Loads stored ANR report files, keeps the valid ones, sorts them and uploads the first few under
 * the "anr_reports" key, then clears reports once the server answers with success. Entry is
 * enable(), which starts the detector and, if auto-logging is on, uploads pending reports first.
 * Each method checks CrashGuard first and hands any throwable to it instead of letting it escape.
 */
package app;

import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class AnrReportHandler {
    public static final AnrReportHandler INSTANCE = new AnrReportHandler();
    /**
     * Shared across all callers; enable() flips it from false to true exactly once.
     */
    private static final AtomicBoolean enabled = new AtomicBoolean(false);

    private AnrReportHandler() {
    }

    // Runs only once; later calls do nothing.
    public static final void enable() {
        synchronized (AnrReportHandler.class) {
            boolean z = false;
            if (CrashGuard.isCrashing(AnrReportHandler.class)) {
                return;
            }
            try {
                // getAndSet returns the old value, so only the first caller sees false and goes
                // on; the class lock also serializes callers.
                if (enabled.getAndSet(true)) {
                    return;
                }
                SdkConfig sdkConfig = SdkConfig.INSTANCE;
                if (SdkConfig.isAutoLogEnabled()) {
                    z = true;
                }
                // When auto-logging is off, stored reports are not uploaded, but the detector
                // below still starts.
                if (z) {
                    sendAnrReports();
                }
                AnrDetector anrDetector = AnrDetector.INSTANCE;
                AnrDetector.start();
            } catch (Throwable th) {
                CrashGuard.handleThrowable(th, (Object) AnrReportHandler.class);
            }
        }
    }

    public static final void sendAnrReports() {
        if (CrashGuard.isCrashing(AnrReportHandler.class)) {
            return;
        }
        try {
            DataProcessingRestriction restriction = DataProcessingRestriction.INSTANCE;
            // When restricted, this returns before any file is read, so nothing is sent or
            // cleared.
            if (DataProcessingRestriction.isRestricted()) {
                return;
            }
            InstrumentReports instrumentReports = InstrumentReports.INSTANCE;
            File[] files = InstrumentReports.listAnrReportFiles();
            List<InstrumentData> reports = new ArrayList<>(files.length);
            for (File file : files) {
                reports.add(InstrumentData.Builder.load(file));
            }
            // Reports that fail isValid() are left out of sorting, sending and clearing.
            List<InstrumentData> validReports = new ArrayList<>();
            for (InstrumentData report : reports) {
                if (report.isValid()) {
                    validReports.add(report);
                }
            }
            // Order comes from InstrumentData.compareTo through compareReports, which treats
            // failures as equal.
            List<InstrumentData> sortedReports = Sorting.sortedWith(validReports,
                    (data, data1) -> compareReports(data, data1));
            // Upload at most five reports.
            JSONArray reportsToSend = new JSONArray();
            // Iterates indices from 0 up to but excluding min(size, 5): 8 valid reports give 0..4,
            // 3 give 0..2, and none gives an empty array that is still sent.
            Iterator iterator = ((Iterable) IntRanges.until(0, Math.min(sortedReports.size(), 5))).iterator();
            while (iterator.hasNext()) {
                reportsToSend.put(sortedReports.get(((PrimitiveIntIterator) iterator).nextInt()));
            }
            // The callback receives the whole sorted list, so on success it clears every valid
            // report in it.
            InstrumentReports.sendReports("anr_reports", reportsToSend,
                    response -> onReportsSent(sortedReports, response));
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, (Object) AnrReportHandler.class);
        }
    }

    /**
     * Returns 0 when CrashGuard is active or comparison throws, so such pairs keep no particular
     * order.
     */
    private static final int compareReports(InstrumentData instrumentData, InstrumentData instrumentData2) {
        if (CrashGuard.isCrashing(AnrReportHandler.class)) {
            return 0;
        }
        try {
            // A null second report throws here; the catch below turns that into 0.
            Intrinsics.checkNotNull(instrumentData2, "o2");
            return instrumentData.compareTo(instrumentData2);
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, (Object) AnrReportHandler.class);
            return 0;
        }
    }

    // Clears the sent reports once the server confirms success.
    private static final void onReportsSent(List list, GraphResponse graphResponse) {
        if (CrashGuard.isCrashing(AnrReportHandler.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(list, "$validReports");
            Intrinsics.checkNotNullParameter(graphResponse, "response");
            try {
                // A response with an error leaves every report in place.
                if (graphResponse.getError() == null) {
                    boolean z = true;
                    JSONObject jsonObject = graphResponse.getJSONObject();
                    Boolean bool = null;
                    if (jsonObject != null) {
                        // getBoolean throws JSONException when "success" is missing or not a
                        // boolean; the inner catch swallows it and nothing is cleared.
                        bool = Boolean.valueOf(jsonObject.getBoolean("success"));
                    }
                    // areEqual is false for a null bool, so a response without a JSON body clears
                    // nothing.
                    if (Intrinsics.areEqual(bool, Boolean.valueOf(z))) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            ((InstrumentData) it.next()).clear();
                        }
                    }
                }
            } catch (JSONException unused) {
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, (Object) AnrReportHandler.class);
        }
    }

    /**
     * Public entry to the private callback, with the same checks and clearing.
     */
    public static void handleReportsResponse(List list, GraphResponse graphResponse) {
        onReportsSent(list, graphResponse);
    }
}
