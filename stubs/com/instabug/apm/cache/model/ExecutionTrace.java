// Stand-in for Instabug's internal ExecutionTrace (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.cache.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A custom execution trace: a name, its start and end times (microseconds) and attributes. A start
 * or end time of -1 means not started / not ended.
 */
public class ExecutionTrace {
    private final String name;
    private long startTimeMicros = -1;
    private long endTimeMicros = -1;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public ExecutionTrace(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public long getStartTimeMicros() { return startTimeMicros; }

    public void setStartTimeMicros(long value) { startTimeMicros = value; }

    public long getEndTimeMicros() { return endTimeMicros; }

    public void setEndTimeMicros(long value) { endTimeMicros = value; }

    public Map<String, String> getAttributes() { return attributes; }

    public boolean isStarted() { return startTimeMicros != -1; }

    public boolean isEnded() { return endTimeMicros != -1; }
}
