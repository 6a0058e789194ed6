package internal;

import android.database.Cursor;

import org.json.JSONObject;

import o.PlotlineSdk;
import so.plotline.insights.Database.UserDatabase;

/** Reads an element's widget from the widget_data table off the main thread. */
public class TemplateLoader {

    public static void load(final TemplateRequest request) {
        new Thread(() -> request.callback.onPayload(read(request.elementId))).start();
    }

    /** Null when there is no database, no row, or the stored JSON does not parse. */
    public static WidgetPayload read(String elementId) {
        UserDatabase database = PlotlineSdk.getInstance().getDatabase();
        if (database == null || elementId == null) return null;
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query(
                "SELECT widgetData FROM widget_data WHERE clientElementId = ?", new Object[]{elementId})) {
            if (!cursor.moveToFirst() || cursor.isNull(0)) return null;
            return new WidgetPayload(elementId, new JSONObject(cursor.getString(0)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
