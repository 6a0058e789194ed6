package sdk;

import androidx.room.RoomDatabase;

/**
 * Room-style implementation of InitDataDao over the init_data table; holds the database it runs on.
 */
public final class InitDataDao_Impl implements InitDataDao {
    public final RoomDatabase __db;

    public InitDataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
