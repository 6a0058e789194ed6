/*
 * Holds an event name and a flag for logging it to pub/sub, both set only in the constructor,
 * along with a JSON metaData value read through a getter.
 */
package common;

import org.json.JSONObject;

public class EventData {
    private String event;
    private JSONObject metaData;
    private boolean logToPubSub;

    public EventData(String event, boolean logToPubSub) {
        this.event = event;
        this.logToPubSub = logToPubSub;
    }

    public String getEvent() {
        return event;
    }

    public boolean isLogToPubSub() {
        return logToPubSub;
    }

    public JSONObject getMetaData() {
        return metaData;
    }
}
