package o;

import java.util.Collections;
import java.util.List;

import pbf2.Quickmark;

/**
 * The watermark state of one playback, shared by the fetcher and the processor: the timeline in
 * force (its entries, expiry, hash and refresh interval) and the entry on show since when. Every
 * member holds the session's lock.
 */
public class Session {
    private List<Quickmark.TimelineEntry> entries = Collections.emptyList();
    private long expiresAtMillis;
    private long fetchIntervalMillis;
    private String timelineHash;
    private int index;
    private long shownAtMillis;

    /**
     * Puts a checked timeline in force at now. One that says to reuse the previous timeline keeps
     * the entries on show (when there are any) and only renews the expiry, hash and interval.
     */
    public synchronized void apply(Quickmark.Timeline timeline, long now) {
        if (!timeline.getReusePreviousTimeline() || entries.isEmpty()) {
            entries = timeline.getEntryListList();
            index = 0;
            shownAtMillis = now;
        }
        expiresAtMillis = timeline.getExpirationDate() * 1000L;
        fetchIntervalMillis = timeline.getTimelineFetchInterval() * 1000L;
        timelineHash = timeline.getTimelineHash();
    }

    /** Moves to the next entry (round the timeline) once the shown one's display time (ms) is over; true when it moved. */
    public synchronized boolean advance(long now) {
        if (entries.size() < 2 || now - shownAtMillis < entries.get(index).getDisplayDuration()) {
            return false;
        }
        index = (index + 1) % entries.size();
        shownAtMillis = now;
        return true;
    }

    public synchronized boolean hasTimeline() {
        return !entries.isEmpty();
    }

    /** True when the timeline in force has an expiry and it has passed. */
    public synchronized boolean isExpired(long now) {
        return !entries.isEmpty() && expiresAtMillis != 0 && now >= expiresAtMillis;
    }

    /** True when the timeline asks to be fetched again and that long has passed since the last fetch. */
    public synchronized boolean isRefreshDue(long sinceLastFetchMillis) {
        return fetchIntervalMillis > 0 && sinceLastFetchMillis >= fetchIntervalMillis;
    }

    /** The encoded surface of the entry on show, or null with no timeline. */
    public synchronized byte[] currentSurface() {
        return entries.isEmpty() ? null : entries.get(index).getSurfaceData().toByteArray();
    }

    public synchronized String getTimelineHash() {
        return timelineHash;
    }

    public synchronized void clear() {
        entries = Collections.emptyList();
        expiresAtMillis = 0;
        fetchIntervalMillis = 0;
        timelineHash = null;
        index = 0;
    }
}
