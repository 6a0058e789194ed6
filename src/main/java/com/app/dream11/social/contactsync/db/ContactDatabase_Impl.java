/*
 * Opens and manages the contacts SQLite database through Room. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates the one contacts table and records the
 * identity hash. createInvalidationTracker watches that table, and contactDao lazily builds a
 * single DAO. On open the database is stored and invalidation tracking started before user
 * callbacks run, and clearAllTables empties the table in a transaction before compacting the file.
 */
package com.app.dream11.social.contactsync.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import o.ContactDao;
import o.ContactDao_Impl;

/**
 * Room-style implementation of ContactDatabase (version 3): creates the contacts table with the
 * columns of o.ContactEntity and hands out one ContactDao_Impl.
 */
public final class ContactDatabase_Impl extends ContactDatabase {
    /**
     * Volatile so the lock-free fast path in contactDao sees a DAO that another thread fully built
     * under the lock.
     */
    private volatile ContactDao _contactDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 3 goes to the delegate, and RoomOpenHelper compares it with the file's
        // version to decide whether to create or migrate.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // social_connection_status is NOT NULL with default 'FOLLOW', so a row inserted
                // without it starts as FOLLOW, the name of a SocialHelper.ConnectionStatus value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`contact_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `phone_number` TEXT, `profile_pic` TEXT, `dream11_user_id` INTEGER NOT NULL, `dream11_user_guid` TEXT, `dream11_loyalty_level` INTEGER, `dream11_user_team_name` TEXT, `dream11_user_name` TEXT, `dream11_profile_pic` TEXT, `is_following` INTEGER NOT NULL, `social_connection_status` TEXT NOT NULL DEFAULT 'FOLLOW')");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash so a later open can tell whether the file matches this
                // schema; INSERT OR REPLACE keeps a single row for it.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the entity table; createAllTables recreates it with IF NOT EXISTS.
                db.execSQL("DROP TABLE IF EXISTS `contacts`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks can be null when none were registered; otherwise they run in list
                // order.
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Set before tracking starts and before callbacks run, so both find the open
                // database.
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
                // Only column presence is checked: the first expected name missing from the table
                // fails validation with that name and a dump of the found table, and extra columns
                // pass.
                TableInfo existing = TableInfo.read(db, "contacts");
                String[] columns = {"contact_id", "contact_name", "phone_number", "profile_pic", "dream11_user_id",
                        "dream11_user_guid", "dream11_loyalty_level", "dream11_user_team_name", "dream11_user_name",
                        "dream11_profile_pic", "is_following", "social_connection_status"};
                for (String column : columns) {
                    if (!existing.columns.containsKey(column)) {
                        return new RoomOpenHelper.ValidationResult(false, "contacts(o.ContactEntity) lacks column " + column + ".\n Found:\n" + existing);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // Builds the SQLite helper config from Room's configuration, so the factory opens the
        // named file with the callback above.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    private static final String IDENTITY_HASH = "contacts_v3";

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and only contacts is
        // observed.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "contacts");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the delete, checkpoint and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `contacts`");
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction, the checkpoint and VACUUM sit in finally, so they run even
            // when the delete throws.
            super.endTransaction();
            // A full WAL checkpoint writes the log back into the main file before compaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is skipped while an outer transaction is still open, as SQLite rejects it
            // inside a transaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ContactDao contactDao() {
        // Double-checked locking: later calls return without locking, and callers racing on the
        // first call still create only one DAO.
        if (_contactDao != null) {
            return _contactDao;
        }
        synchronized (this) {
            if (_contactDao == null) {
                _contactDao = new ContactDao_Impl(this);
            }
            return _contactDao;
        }
    }
}
