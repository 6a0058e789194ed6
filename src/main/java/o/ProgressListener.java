/*
 * Callback contract for progress updates keyed by an id, with a granularity percentage.
 */
package o;

public interface ProgressListener {
    float getGranularityPercentage();

    void onProgress(String id, long current, long total);
}
