package o;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the element lookups that wait for elements to appear instead of answering at once. Waiting
 * is off unless enabled; the waits are only recorded here, with the listener given for each.
 */
public final class ElementWaiter {
    /** Listener handed over with a wait (ViewElementFinder's listeners). */
    public interface Callback {
    }

    private static boolean waitingEnabled = false;
    public static final List<Pair<List<TargetElement>, Callback>> bindableWaits = new ArrayList<>();
    public static final List<Pair<Pair<String, String>, Callback>> elementWaits = new ArrayList<>();

    private ElementWaiter() {
    }

    public static boolean isWaitingEnabled() {
        return waitingEnabled;
    }

    public static void setWaitingEnabled(boolean enabled) {
        waitingEnabled = enabled;
    }

    public static synchronized void waitForBindables(List<TargetElement> bindables, Callback callback) {
        bindableWaits.add(new Pair<>(bindables, callback));
    }

    public static synchronized void waitForElement(String fragmentId, String elementId, Callback callback) {
        elementWaits.add(new Pair<>(new Pair<>(fragmentId, elementId), callback));
    }
}
