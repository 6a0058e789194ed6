package o;

import org.json.JSONObject;

/** Queues an SDK event (e.g. a locale change) on the pending list until the next flush. */
public final class EventSender {
    private EventSender() {
    }

    public static void send(JSONObject json) {
        synchronized (PlotlineSdk.getInstance()) {
            PlotlineSdk.getInstance().getPendingEvents().add(json);
        }
    }
}
