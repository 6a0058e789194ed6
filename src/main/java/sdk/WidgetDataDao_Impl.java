package sdk;

import androidx.room.RoomDatabase;

/**
 * Room-style implementation of WidgetDataDao over the widget_data table; holds the database it runs on.
 */
public final class WidgetDataDao_Impl implements WidgetDataDao {
    public final RoomDatabase __db;

    public WidgetDataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
