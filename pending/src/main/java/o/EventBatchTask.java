/*
 * Turns a JSON array of raw events into one stored record per event name. Each item is parsed and
 * dropped if filtered, and its raw JSON is appended to an array keyed by name. Each array then
 * becomes an EventRecord whose data is that array's text. The records go to the tracker and its
 * optional listener on the main thread, while the database insert continues on the background
 * thread.
 */
package o;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class EventBatchTask extends AsyncTask<Void, Void, Void> {

    public final JSONArray events;

    public EventBatchTask(JSONArray events) {
        this.events = events;
    }

    public Void buildAndDispatch() {
        final List<EventRecord> modelList = new ArrayList<>();
        Map<String, JSONArray> segregatedEvents = new HashMap<>();
        for (int i = 0; i < this.events.length(); i++) {
            try {
                // A malformed item throws here and is skipped by the catch below, while the rest
                // of the batch still goes through.
                TrackedEvent event = new TrackedEvent(this.events.getJSONObject(i));
                EventOverride logPlatformIdentifier = event.override;
                // An item is dropped only when no enabled override exists, its settings are
                // disabled and it is marked filtered; an enabled override keeps it whatever its
                // settings say.
                if (logPlatformIdentifier == null || !logPlatformIdentifier.enabled) {
                    if (!event.settings.enabled && event.filtered) {
                        continue;
                    }
                }
                String eventDescription = event.name;
                if (!segregatedEvents.containsKey(eventDescription)) {
                    segregatedEvents.put(eventDescription, new JSONArray());
                }
                (segregatedEvents.get(eventDescription)).put(this.events.getJSONObject(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Example: items named A, B, A give two records, A holding a two-element array and B a
            // one-element array; their order follows the map's iteration order.
            for (String event : segregatedEvents.keySet()) {
                EventRecord obj = new EventRecord();
                obj.name = event;
                obj.data = segregatedEvents.get(event).toString();
                obj.createdAt = System.currentTimeMillis();
                modelList.add(obj);
            }
            // The post returns at once, so the insert below doesn't wait for the callbacks, and
            // any exception they throw is swallowed.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    EventTracker.getInstance().onEventsRecorded(modelList);
                    if (EventTracker.getInstance().getListener() != null) {
                        EventTracker.getInstance().getListener().onEventsRecorded(modelList);
                    }
                } catch (Exception e) {
                }
            });
            EdgeEventDao dao = EventTracker.getInstance().getDatabase().eventDao();
            EventRecord[] records = modelList.toArray(new EventRecord[modelList.size()]);
            dao.getAll();
            modelList.size();
            DebugLog.get();
            dao.insertAll(records);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return buildAndDispatch();
    }

    /**
     * Gives the same tracker-then-listener notification as the posted block, but on whichever
     * thread calls it.
     */
    public static void dispatch(List<EventRecord> events) {
        try {
            EventTracker.getInstance().onEventsRecorded(events);
            if (EventTracker.getInstance().getListener() != null) {
                EventTracker.getInstance().getListener().onEventsRecorded(events);
            }
        } catch (Exception e) {

        }
    }

    public interface Listener {
        void onEventsRecorded(List<EventRecord> list);
    }

}
