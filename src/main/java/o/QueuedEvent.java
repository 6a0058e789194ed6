package o;

import org.json.JSONObject;

/** An event waiting to be sent by the in-app flows SDK. */
public class QueuedEvent {
    public final String name;
    public final JSONObject properties;
    public final long timestamp;

    public QueuedEvent(String name, JSONObject properties, long timestamp) {
        this.name = name;
        this.properties = properties;
        this.timestamp = timestamp;
    }
}
