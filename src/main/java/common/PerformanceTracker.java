/*
 * Timing sink: per-metric durations, a millisecond clock and named trace marks.
 */
package common;

public interface PerformanceTracker {
    void logTiming(String metricName, long value);

    long getCurrentTimeMillis();

    void markTrace(String name);
}
