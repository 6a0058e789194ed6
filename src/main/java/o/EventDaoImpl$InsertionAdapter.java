/*
 * Room insertion adapter for Event: binds an event's six fields to the INSERT statement for the
 * events table, turning null fields into SQL NULL. The statement uses OR ABORT, so a constraint
 * conflict raises an error instead of replacing or skipping the row.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import so.plotline.insights.Database.Event;

public class EventDaoImpl$InsertionAdapter extends EntityInsertionAdapter<Event> {
    public EventDaoImpl$InsertionAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(final SupportSQLiteStatement supportSQLiteStatement, final Event event) {
        final String eventName = event.eventName;
        if (eventName == null) {
            supportSQLiteStatement.bindNull(1);
        }
        else {
            supportSQLiteStatement.bindString(1, eventName);
        }
        final Integer count = event.count;
        if (count == null) {
            supportSQLiteStatement.bindNull(2);
        }
        else {
            // The Integer count is widened to long because bindLong is the only integer binder on
            // the statement.
            supportSQLiteStatement.bindLong(2, (long)count);
        }
        final Long firstUsed = event.firstUsed;
        if (firstUsed == null) {
            supportSQLiteStatement.bindNull(3);
        }
        else {
            supportSQLiteStatement.bindLong(3, (long)firstUsed);
        }
        final Long lastUsed = event.lastUsed;
        if (lastUsed == null) {
            supportSQLiteStatement.bindNull(4);
        }
        else {
            supportSQLiteStatement.bindLong(4, (long)lastUsed);
        }
        final String timestamps = event.timestamps;
        if (timestamps == null) {
            supportSQLiteStatement.bindNull(5);
        }
        else {
            supportSQLiteStatement.bindString(5, timestamps);
        }
        final String properties = event.properties;
        if (properties == null) {
            supportSQLiteStatement.bindNull(6);
        }
        else {
            supportSQLiteStatement.bindString(6, properties);
        }
    }

    @Override
    public String createQuery() {
        // Every column, first_used included, is written on insert, while the update statement
        // leaves first_used alone, so it keeps the value from the first insert.
        return "INSERT OR ABORT INTO `events`(`eventName`,`count`,`first_used`,`last_used`,`timestamps`,`properties`) VALUES (?,?,?,?,?,?)";
    }
}
