package o;

import org.json.JSONArray;

/** A batch of in-app flows events handed to the app's batch callback. */
public class EventBatch {
    public final JSONArray events;

    public EventBatch(JSONArray events) {
        this.events = events;
    }

    public interface Callback {
        void onBatch(EventBatch batch);
    }
}
