/*
 * Checks that PlotlineSdk keeps tracked events in its database: two events with the same name
 * should leave two rows in stored_events and a count of 2 in events. Both checks query the SQLite
 * database directly through the Room open helper.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlotlineSdkTest {

    @Test
    public void trackedEventsAreStoredAndCounted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlotlineSdk.initialize(app, "app1", "user1");
        PlotlineSdk.trackEvent("match_joined", new JSONObject().put("matchId", 7), app);
        PlotlineSdk.trackEvent("match_joined", new JSONObject().put("matchId", 8), app);

        // This reads from the database held by the SDK singleton, after both trackEvent calls have
        // returned.
        SupportSQLiteDatabase db = PlotlineSdk.getInstance().getDatabase().getOpenHelper().getReadableDatabase();
        try (Cursor stored = db.query("SELECT COUNT(*) FROM stored_events WHERE eventName = ?", new Object[]{"match_joined"})) {
            stored.moveToFirst();
            assertEquals(2, stored.getInt(0));
        }
        // The events table keeps a count column for the event name, which here should be 2 after
        // the two calls.
        try (Cursor counted = db.query("SELECT count FROM events WHERE eventName = ?", new Object[]{"match_joined"})) {
            counted.moveToFirst();
            assertEquals(2, counted.getInt(0));
        }
    }
}
