package o;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Start-up trace points by name with their time; flush hands the collected points to the log and
 * clears them.
 */
public final class TraceLogger {
    public static final TraceLogger INSTANCE = new TraceLogger();
    private static final Map<String, String> traces = new LinkedHashMap<>();
    private static final List<Map<String, String>> flushed = new ArrayList<>();

    private TraceLogger() {
    }

    public static void startTrace(String name) {
        addTrace(name, String.valueOf(System.currentTimeMillis()));
    }

    public static void addTrace(String name, String value) {
        synchronized (traces) {
            traces.put(name, value);
        }
    }

    public void flush() {
        synchronized (traces) {
            if (traces.isEmpty()) return;
            flushed.add(new LinkedHashMap<>(traces));
            android.util.Log.d("TraceLogger", traces.toString());
            traces.clear();
        }
    }

    private String traceName;

    /** A named trace: starts a trace point under its name. */
    public TraceLogger(String name) {
        this.traceName = name;
        startTrace(name);
    }

    /** Records a failure under this trace's name. */
    public void recordError(Throwable throwable) {
        addTrace(traceName + "_error", String.valueOf(throwable));
        common.ErrorLogger.logException(throwable);
    }

    public static void log(String message) {
        android.util.Log.d("TraceLogger", String.valueOf(message));
    }
}
