package o;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.CampaignTrigger;
import so.plotline.insights.Database.UserDatabase;

/**
 * Event tracking for the in-app flows SDK: each event is kept in the recent list, counted, and stored in
 * the SDK's Room database (a row in stored_events, and the per-name count in events), then offered to
 * the flows backend, which may start a flow on it (CampaignTrigger). Events tracked before any
 * context is known wait in the queued list and are stored with the next event.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The activity behind a context, unwrapping context wrappers; null when there is none. */
    public static Activity getActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                return null;
            }
            current = base;
        }
        return null;
    }

    public static void trackEvent(String name, JSONObject properties) {
        trackEvent(name, properties, null);
    }

    public static void trackEvent(String name, JSONObject properties, Context context) {
        try {
            PlotlineSdk sdk = PlotlineSdk.getInstance();
            sdk.addRecentEvent(name, properties);
            store(sdk, new QueuedEvent(name, properties, System.currentTimeMillis()), context);
            sdk.countEvent();
            // a flow may start on this event
            CampaignTrigger.onEvent(name, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackScreen(String screenName) {
        trackEvent(screenName, props("type", "screen"), null);
    }

    static JSONObject props(String... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                json.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static void store(PlotlineSdk sdk, QueuedEvent event, Context context) {
        Context usable = context;
        if (usable == null) {
            usable = sdk.getCurrentActivity();
        }
        if (usable == null) {
            usable = ApplicationHolder.getApplication();
        }
        List<QueuedEvent> toStore = new ArrayList<>();
        synchronized (sdk) {
            if (usable == null && sdk.database == null) {
                sdk.getQueuedEvents().add(event);
                return;
            }
            toStore.addAll(sdk.getQueuedEvents());
            sdk.getQueuedEvents().clear();
        }
        toStore.add(event);
        synchronized (sdk) {
            // One Room instance per process: the SDK shares the one DatabaseProvider opens for the
            // app's loaders of the same file.
            if (sdk.database == null && ApplicationHolder.getApplication() != null) {
                sdk.database = DatabaseProvider.getInstance().getUserDatabase();
            }
        }
        if (sdk.database == null) {
            sdk.initDatabase(usable);
        }
        UserDatabase database = sdk.getDatabase();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            for (QueuedEvent queued : toStore) {
                insert(db, queued);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void insert(SupportSQLiteDatabase db, QueuedEvent event) {
        String properties = event.properties == null ? null : event.properties.toString();
        ContentValues row = new ContentValues();
        row.put("eventName", event.name);
        row.put("eventProperties", properties);
        row.put("timestamp", event.timestamp);
        db.insert("stored_events", SQLiteDatabase.CONFLICT_NONE, row);

        long count = 0;
        long firstUsed = event.timestamp;
        JSONArray timestamps = new JSONArray();
        try (Cursor cursor = db.query("SELECT count, first_used, timestamps FROM events WHERE eventName = ?",
                new Object[]{event.name})) {
            if (cursor.moveToFirst()) {
                count = cursor.isNull(0) ? 0 : cursor.getLong(0);
                firstUsed = cursor.isNull(1) ? event.timestamp : cursor.getLong(1);
                if (!cursor.isNull(2)) {
                    timestamps = new JSONArray(cursor.getString(2));
                }
            }
        } catch (JSONException e) {
            timestamps = new JSONArray();
        }
        timestamps.put(event.timestamp);
        ContentValues summary = new ContentValues();
        summary.put("eventName", event.name);
        summary.put("count", count + 1);
        summary.put("first_used", firstUsed);
        summary.put("last_used", event.timestamp);
        summary.put("timestamps", timestamps.toString());
        summary.put("properties", properties);
        db.insert("events", SQLiteDatabase.CONFLICT_REPLACE, summary);
    }
}
