/*
 * Listeners are held on a copy-on-write list, and notify passes the status string to each in the
 * order added.
 */
package common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners how a config fetch ended ("fetchSuccess", "fetchFailure").
 */
public final class FetchNotifier {
    public interface Listener {
        void onFetchStatus(String fetchStatus);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void notify(String fetchStatus) {
        // Iteration runs over a snapshot, so a listener removing itself mid-notify doesn't break
        // the loop.
        for (Listener listener : listeners) listener.onFetchStatus(fetchStatus);
    }
}
