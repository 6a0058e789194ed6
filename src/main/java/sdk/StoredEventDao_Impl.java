package sdk;

import androidx.room.RoomDatabase;

/**
 * Room-style implementation of StoredEventDao over the stored_events table; holds the database it runs on.
 */
public final class StoredEventDao_Impl implements StoredEventDao {
    public final RoomDatabase __db;

    public StoredEventDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
