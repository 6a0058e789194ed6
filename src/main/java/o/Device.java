package o;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The device the services run on: its context and the app's local event database (opened on first
 * use).
 */
public class Device implements DeviceService {
    public static final String DATABASE_NAME = "app_services.db";
    private final Context context;
    private SQLiteOpenHelper database;

    public Device(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getPackageName() {
        return context.getPackageName();
    }

    /** A config property as last stored in the app's config store; empty when unset. */
    public String getConfigProperty(String key) {
        return context.getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public synchronized SQLiteOpenHelper getDatabase() {
        if (database == null) {
            database = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS events (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, body TEXT, created_at INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return database;
    }
}
