package sdk;

import androidx.room.RoomDatabase;

/**
 * Room-style implementation of EventDao over the events table; holds the database it runs on.
 */
public final class EventDao_Impl implements EventDao {
    public final RoomDatabase __db;

    public EventDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
