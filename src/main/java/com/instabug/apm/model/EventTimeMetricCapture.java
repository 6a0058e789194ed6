package com.instabug.apm.model;

import java.util.concurrent.TimeUnit;

/**
 * One instant taken for APM events: wall-clock time (ms and us) plus a monotonic nano time for
 * durations.
 */
public class EventTimeMetricCapture {
    private final long timeStampMillis;
    private final long nanoTime;

    public EventTimeMetricCapture() {
        this(System.currentTimeMillis(), System.nanoTime());
    }

    public EventTimeMetricCapture(long timeStampMillis, long nanoTime) {
        this.timeStampMillis = timeStampMillis;
        this.nanoTime = nanoTime;
    }

    public long getTimeStampMillis() {
        return timeStampMillis;
    }

    public long getTimeStampMicro() {
        return TimeUnit.MILLISECONDS.toMicros(timeStampMillis);
    }

    public long getNanoTime() {
        return nanoTime;
    }

    public long getMicroTime() {
        return TimeUnit.NANOSECONDS.toMicros(nanoTime);
    }

    /** Microseconds from the other capture to this one (monotonic clock). */
    public long getDurationMicroStartingFrom(EventTimeMetricCapture start) {
        return getMicroTime() - start.getMicroTime();
    }
}
