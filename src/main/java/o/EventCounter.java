package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** Once the counted events reach the flush threshold, emits the pending events as one batch. */
public final class EventCounter {
    private EventCounter() {
    }

    public static void onCountChanged() {
        PlotlineSdk sdk = PlotlineSdk.getInstance();
        if (!sdk.isThresholdReached()) {
            return;
        }
        List<Object> pending;
        synchronized (sdk) {
            pending = new ArrayList<>(sdk.getPendingEvents());
            sdk.clearPendingEvents();
        }
        sdk.resetEventCount();
        EventEmitter.emit(new EventBatch(new JSONArray(pending)));
    }
}
