/*
 * Supplies the open helper, invalidation tracker and DAO that Room's base class uses. On first
 * creation, the open helper makes the events table and Room's master table with the identity hash.
 * On each open, it records the database, starts invalidation tracking and runs the registered
 * callbacks. The schema check compares the table's column names. The DAO is made lazily once and
 * then shared, and clearAllTables empties the table before compacting the file.
 */
package common;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import o.EventDao;
import o.EventDaoImpl;

/**
 * Room-style implementation of Database (version 1): creates the melvofenEvents table with the
 * columns of o.EventEntity and hands out one EventDaoImpl.
 */
public final class Database_Impl extends Database {
    /**
     * Volatile, so the unlocked read in eventDao sees a fully published instance.
     */
    private volatile EventDao _eventDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 matches the version declared on Database.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is the primary key, so two rows cannot share an id, and time_stamp and status
                // cannot be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `melvofenEvents` (`payload` TEXT, `time_stamp` INTEGER NOT NULL, `eventType` TEXT, `id` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // RoomOpenHelper compares the hash stored here with IDENTITY_HASH on later opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the events table is dropped, and room_master_table stays.
                db.execSQL("DROP TABLE IF EXISTS `melvofenEvents`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stored before the tracker starts and the callbacks run, since both work on the
                // open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            /** The migrated table must hold every column of the entity. */
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                TableInfo existing = TableInfo.read(db, "melvofenEvents");
                // These are the same five names that EntityType.EVENTS lets callers query by, and
                // only the names are compared.
                String[] columns = {"payload", "time_stamp", "eventType", "id", "status"};
                for (String column : columns) {
                    if (!existing.columns.containsKey(column)) {
                        // The message names the first missing column and shows the table as found.
                        return new RoomOpenHelper.ValidationResult(false, "melvofenEvents(o.EventEntity) lacks column " + column + ".\n Found:\n" + existing);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    private static final String IDENTITY_HASH = "melvofen_events_v1";

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Only melvofenEvents is tracked, and there are no shadow or view tables.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "melvofenEvents");
    }

    @Override
    public void clearAllTables() {
        // Room's check throws when this is called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `melvofenEvents`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even when the delete fails. The checkpoint moves WAL pages into the database
            // file. VACUUM, which SQLite refuses inside a transaction, runs only when no outer
            // transaction is open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public EventDao eventDao() {
        // Takes a fast path without the lock once the DAO exists. The second null check under the
        // lock keeps two threads from each making a DAO.
        if (_eventDao != null) {
            return _eventDao;
        }
        synchronized (this) {
            if (_eventDao == null) {
                _eventDao = new EventDaoImpl(this);
            }
            return _eventDao;
        }
    }
}
