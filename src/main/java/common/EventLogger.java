/*
 * A single process-wide instance keeps a bounded first-in-first-out buffer of messages. Both
 * methods lock that instance, so logging and taking a snapshot from different threads don't
 * interleave.
 */
package common;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/** Breadcrumb log: keeps the latest messages (for crash reports) and writes each to the log. */
public final class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();
    private static final int MAX_ENTRIES = 100;
    private final Deque<String> entries = new ArrayDeque<>();

    private EventLogger() {
    }

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        // At 100 held entries the oldest is dropped first, so the 101st message evicts the first
        // one.
        if (entries.size() >= MAX_ENTRIES) {
            entries.removeFirst();
        }
        entries.addLast(message);
        Log.i("EventLogger", String.valueOf(message));
    }

    public synchronized List<String> getEntries() {
        return new ArrayList<>(entries);
    }
}
