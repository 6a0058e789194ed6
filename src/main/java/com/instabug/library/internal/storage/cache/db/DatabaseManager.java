/*
 * Keeps one process-wide SQLiteOpenHelper for the SDK database and wraps its writable connection
 * for callers. The instance is made either by init or lazily by getInstance from the SDK's
 * application context. Both methods are synchronized on the class, so only one instance is built.
 * The helper creates the schema the first time the database file is opened, and it turns foreign
 * keys on for every connection.
 */
package com.instabug.library.internal.storage.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.instabug.library.Instabug;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmAppFlowEntry;

/**
 * Owns the SDK's one SQLite database ("instabug.db") and hands out wrappers over it; the tables are
 * created on first open.
 */
public class DatabaseManager {

    private static final String DB_NAME = "instabug.db";
    private static final int DB_VERSION = 1;
    private static DatabaseManager instance;

    private final SQLiteOpenHelper helper;

    private DatabaseManager(Context context) {
        // The application context is kept so that the singleton does not hold on to an activity.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                // Runs on each open, before onCreate. Without it SQLite ignores the ON DELETE
                // CASCADE on apm_flow_attribute, so deleting flows would leave their attributes
                // behind.
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                // Called only when the database file does not exist yet; IF NOT EXISTS makes each
                // statement harmless if it runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS apm_experiment ("
                        + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "session_id TEXT NOT NULL UNIQUE, "
                        + "experiment_array BLOB)");
                db.execSQL("CREATE TABLE IF NOT EXISTS apm_session_table ("
                        + "session_id TEXT PRIMARY KEY, "
                        + "core_session_id TEXT, "
                        + "core_session_version TEXT)");
                // apm_flow must be created before apm_flow_attribute, because flow_id references
                // it.
                db.execSQL(ApmAppFlowEntry.CREATE_TABLE);
                db.execSQL(ApmAppFlowEntry.CREATE_ATTRIBUTES_TABLE);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized void init(Context context) {
        // The first non-null context wins; later calls and null contexts change nothing.
        if (instance == null && context != null) {
            instance = new DatabaseManager(context);
        }
    }

    /** The manager over the SDK's application context; throws until the SDK has one. */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            Context context = Instabug.getApplicationContext();
            if (context == null) {
                throw new IllegalStateException("DatabaseManager used before the SDK has a context");
            }
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    public SQLiteDatabaseWrapper openDatabase() {
        // The helper returns its cached open connection, so every wrapper shares one connection.
        // The first call opens the file and may run onCreate on the calling thread.
        return new SQLiteDatabaseWrapper(helper.getWritableDatabase());
    }
}
