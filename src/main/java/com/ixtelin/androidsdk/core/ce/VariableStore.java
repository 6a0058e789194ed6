/*
 * Keeps, for each event name, the most recent "additional_info" object seen on "app_events" or
 * "clt_events" events so that other code can read it back with get. register subscribes the
 * singleton to both event types through SDKController. get returns null for a name that was never
 * stored or has been evicted.
 */
package com.ixtelin.androidsdk.core.ce;

import android.util.LruCache;

import com.ixtelin.androidsdk.core.EventListener;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;

import org.json.JSONObject;

public class VariableStore implements EventListener {
    private static final VariableStore INSTANCE = new VariableStore();
    private boolean isRegistered;
    private final LruCache<String, JSONObject> cache;

    private VariableStore() {
        // Holds at most 60 event names; storing a 61st evicts the least recently used entry.
        cache = new LruCache<>(60);
    }

    public static VariableStore getInstance() {
        return INSTANCE;
    }

    public JSONObject get(String key) {
        return cache.get(key);
    }

    public void register() {
        // The lock ensures that concurrent first calls subscribe only once.
        synchronized (this) {
            if (isRegistered) return;
            isRegistered = true;
            SDKController.getInstance().registerToEvent("app_events", this);
            SDKController.getInstance().registerToEvent("clt_events", this);
        }
    }

    @Override
    public void onEvent(BaseIxtelinEvent data) {
        switch (data.getEventType()) {
            case "app_events":
            case "clt_events":
                // A missing "additional_info" is not stored, since LruCache rejects null values.
                JSONObject info = data.getJSONData().optJSONObject("additional_info");
                if (info != null) {
                    // Keyed by event name alone, so a later event with the same name from either
                    // type replaces the stored object.
                    cache.put(data.getEventName(), info);
                }
                break;
            default:
        }
    }
}
