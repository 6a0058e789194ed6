/*
 * Room data-access object for the events table: inserts Event rows through the insertion adapter,
 * updates one event's count, last_used, timestamps and properties by name through a shared
 * prepared statement, and reads one or several events by name. Writes run inside a database
 * transaction, so a failure leaves the table unchanged. Reads map each cursor row to a new Event,
 * keeping SQL NULL numeric columns as null wrappers. Each method first checks that it is not
 * running inside a suspending transaction.
 */
package o;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class EventDaoImpl implements EventDao {
    public final RoomDatabase database;
    /**
     * Binds each Event into the INSERT OR ABORT statement; its column order is fixed by the
     * adapter's query.
     */
    public final EntityInsertionAdapter<Event> insertionAdapter;
    /**
     * One prepared UPDATE reused across calls; each acquire must be matched by a release so later
     * callers can reuse it.
     */
    public final SharedSQLiteStatement updateStatement;
    
    public EventDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EventDaoImpl$InsertionAdapter(database);
        this.updateStatement = new EventDaoImpl$UpdateStatement(database);
    }
    
    @Override
    public void insert(final Event... events) {
        this.database.assertNotSuspendingTransaction();
        // All events share one transaction: if any row fails, for example on a constraint conflict
        // under OR ABORT, the exception skips setTransactionSuccessful and endTransaction rolls
        // back the rows already inserted in this call.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(events);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
    
    @Override
    public void update(final String eventName, final Integer count, final Long lastUsed, final String timestamps, final String properties) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.updateStatement.acquire();
        // The new values take the first placeholders; the event name goes last, in the WHERE clause.
        if (count == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindLong(1, (long)count);
        }
        if (lastUsed == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindLong(2, (long)lastUsed);
        }
        if (timestamps == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, timestamps);
        }
        if (properties == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, properties);
        }
        if (eventName == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, eventName);
        }
        this.database.beginTransaction();
        try {
            // The affected-row count is ignored, so an unknown event name is silently a no-op and
            // no row is created.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            // Released in finally, after the transaction ends, so the shared statement is returned
            // even when the update throws.
            this.updateStatement.release(statement);
        }
    }
    
    @Override
    public Event findByName(final String eventName) {
        // The second argument is the number of bind arguments and must equal the number of
        // placeholders, here one.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM events where eventName = ? LIMIT 1", 1);
        if (eventName == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, eventName);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            // Indices are looked up by column name, so the column order of SELECT * does not
            // matter; a missing column throws instead of reading the wrong data.
            final int eventNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventName");
            final int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final int firstUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_used");
            final int lastUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_used");
            final int timestampsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamps");
            final int propertiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
            Event event;
            // No matching row yields null rather than an empty Event.
            if (cursor.moveToFirst()) {
                event = new Event();
                event.eventName = cursor.getString(eventNameIndex);
                // The isNull checks keep a NULL count or timestamp as null instead of reading it
                // as a number such as 0.
                if (cursor.isNull(countIndex)) {
                    event.count = null;
                }
                else {
                    event.count = cursor.getInt(countIndex);
                }
                if (cursor.isNull(firstUsedIndex)) {
                    event.firstUsed = null;
                }
                else {
                    event.firstUsed = cursor.getLong(firstUsedIndex);
                }
                if (cursor.isNull(lastUsedIndex)) {
                    event.lastUsed = null;
                }
                else {
                    event.lastUsed = cursor.getLong(lastUsedIndex);
                }
                event.timestamps = cursor.getString(timestampsIndex);
                event.properties = cursor.getString(propertiesIndex);
            }
            else {
                event = null;
            }
            return event;
        }
        finally {
            // The cursor is closed before the query object is released for reuse, on both the
            // return path and the exception path.
            cursor.close();
            statement.release();
        }
    }
    
    @Override
    public List<Event> findByNames(final List<String> list) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        // One placeholder per name: for ["a", "b", "c"] the SQL ends "IN (?,?,?)" and the query is
        // acquired with 3 arguments.
        builder.append("SELECT * FROM events where eventName IN (");
        final int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), size + 0);
        // Bind positions are 1-based and follow list order, matching the placeholders one to one.
        int index = 1;
        for (final String eventName : list) {
            if (eventName == null) {
                statement.bindNull(index);
            }
            else {
                statement.bindString(index, eventName);
            }
            ++index;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            final int eventNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventName");
            final int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final int firstUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_used");
            final int lastUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_used");
            final int timestampsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamps");
            final int propertiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
            // Pre-sized to the row count. Repeated names in the input still return each stored row
            // once, because IN tests membership; row order is not defined without ORDER BY.
            final ArrayList<Event> events = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row, including
            // the first.
            while (cursor.moveToNext()) {
                final Event event = new Event();
                event.eventName = cursor.getString(eventNameIndex);
                if (cursor.isNull(countIndex)) {
                    event.count = null;
                }
                else {
                    event.count = cursor.getInt(countIndex);
                }
                if (cursor.isNull(firstUsedIndex)) {
                    event.firstUsed = null;
                }
                else {
                    event.firstUsed = cursor.getLong(firstUsedIndex);
                }
                if (cursor.isNull(lastUsedIndex)) {
                    event.lastUsed = null;
                }
                else {
                    event.lastUsed = cursor.getLong(lastUsedIndex);
                }
                event.timestamps = cursor.getString(timestampsIndex);
                event.properties = cursor.getString(propertiesIndex);
                events.add(event);
            }
            return events;
        }
        finally {
            cursor.close();
            statement.release();
        }
    }
}
