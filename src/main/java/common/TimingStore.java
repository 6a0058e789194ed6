package common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Start-up timings by metric name; a second record of a name replaces the first.
 */
public final class TimingStore {
    public static final TimingStore INSTANCE = new TimingStore();
    private final Map<String, String> timings = Collections.synchronizedMap(new LinkedHashMap<>());

    private TimingStore() {
    }

    public void record(String metricName, String value) {
        timings.put(metricName, value);
    }

    public String get(String metricName) {
        return timings.get(metricName);
    }
}
