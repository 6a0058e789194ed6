package sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Map;

import o.ApplicationHolder;
import o.DatabaseProvider;
import o.PlotlineSdk;
import o.ServiceLocator;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;
import so.plotline.insights.Network.ApiService;

/**
 * The in-app flows SDK's start-up sync with its backend: POST /sdk/init for the user; the widgets of
 * the answer ({"widgets":[{"elementId", ...payload}]}) are written to widget_data by element id, where
 * the widgets on screen load them; then the push actions recorded since the last start
 * (PushTracker) are sent, one POST /sdk/push/save-action each.
 */
public final class SdkSync {
    private SdkSync() {
    }

    public static void run(Context context) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            try {
                sync(app);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "plotline-sync").start();
    }

    private static void sync(Context context) throws Exception {
        ApiService api = ServiceLocator.getInstance().getService(ApiService.class);
        Map<String, String> headers = ServiceLocator.commonHeaders(context);
        JSONObject user = new JSONObject().put("userId", PlotlineSdk.getInstance().getUserId());
        Response<ResponseBody> answer = api.init(headers, user.toString()).execute();
        if (answer.isSuccessful() && answer.body() != null) {
            JSONArray widgets = new JSONObject(answer.body().string()).optJSONArray("widgets");
            if (widgets != null && widgets.length() > 0) {
                SupportSQLiteDatabase db = database(context).getOpenHelper().getWritableDatabase();
                for (int i = 0; i < widgets.length(); i++) {
                    JSONObject widget = widgets.getJSONObject(i);
                    ContentValues row = new ContentValues();
                    row.put("clientElementId", widget.getString("elementId"));
                    row.put("widgetData", widget.toString());
                    row.put("lastUpdated", System.currentTimeMillis());
                    db.insert("widget_data", SQLiteDatabase.CONFLICT_REPLACE, row);
                }
            }
        }
        JSONArray pending = PushTracker.takePending(context);
        for (int i = 0; i < pending.length(); i++) {
            ResponseBody sent = api.savePushAction(headers, pending.getJSONObject(i).toString()).execute().body();
            if (sent != null) sent.close();
        }
    }

    /** The SDK's database, as its event store opens it (one per process, shared with the app's loaders). */
    private static so.plotline.insights.Database.UserDatabase database(Context context) {
        PlotlineSdk sdk = PlotlineSdk.getInstance();
        synchronized (sdk) {
            if (sdk.database == null && ApplicationHolder.getApplication() != null) {
                sdk.database = DatabaseProvider.getInstance().getUserDatabase();
            }
        }
        if (sdk.database == null) {
            sdk.initDatabase(context);
        }
        return sdk.getDatabase();
    }
}
