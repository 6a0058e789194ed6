/*
 * Moves EventEntity rows in and out of melvofenEvents through Room. The insert and both deletes
 * are suspend-style methods: each hands a Callable to CoroutinesRoom.execute, and the Callable
 * wraps its statement in begin, setTransactionSuccessful and end. The select,
 * getEventsByTypeExcluding, blocks on the calling thread instead. The select and the deletes build
 * their SQL with one placeholder per list element, then bind arguments by 1-based position in that
 * same order. Five columns, payload, time_stamp, eventType, id and status, appear in this order in
 * the cursor reads, the insertion adapters and the EventEntity constructor.
 */
package o;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the melvofenEvents table. Every write runs on the database through
 * CoroutinesRoom and commits only when the whole statement or batch succeeds.
 */
public final class EventDaoImpl implements EventDao {
    /**
     * Room database that every query, compiled statement and transaction here runs against.
     */
    private final RoomDatabase database;
    /**
     * insertAll writes through this adapter, so a row conflicting with a stored one replaces it
     * rather than failing.
     */
    private final EntityInsertionAdapter<EventEntity> insertAdapter;

    public EventDaoImpl(final RoomDatabase database) {
        this.database = database;
        // The insert-or-ignore adapter and the delete-all statement are built but not kept
        new EventInsertIgnoreAdapter(database);
        this.insertAdapter = new EventInsertReplaceAdapter(database);
        new EventDeleteAllStatement(database);
    }

    /**
     * Suspending insert. CoroutinesRoom.execute with inTransaction true runs the Callable on
     * Room's transaction executor. The return is either Unit or the coroutine suspension marker.
     */
    @Override
    public Object insertAll(final List<EventEntity> list, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit insertAndCommit() throws Exception {
                // The transaction opens before any row is written. If insert throws,
                // setTransactionSuccessful is skipped, and endTransaction in the finally block
                // rolls back every row of the list.
                EventDaoImpl.this.database.beginTransaction();
                try {
                    EventDaoImpl.this.insertAdapter.insert(list);
                    EventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventDaoImpl.this.database.endTransaction();
                }
            }

            @Override
            public Unit call() throws Exception {
                return insertAndCommit();
            }
        }, continuation);
    }

    /**
     * Returns rows of one eventType whose id is not in excludedIds, sorted by time_stamp
     * ascending. For example, with excludedIds ["a","b"] the SQL ends in "id not in (?,?) ORDER BY
     * time_stamp ASC" and three arguments are bound.
     */
    @Override
    public List<EventEntity> getEventsByTypeExcluding(final String eventType, final ArrayList<String> excludedIds) {
        final StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM melvofenEvents WHERE eventType == ");
        newStringBuilder.append("?");
        newStringBuilder.append(" AND id not in (");
        final int size = excludedIds.size();
        // One "?" per excluded id. An empty list appends nothing, leaving "not in ()".
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(") ORDER BY time_stamp ASC");
        // One slot for eventType plus one per id: 2 ids give 3 arguments.
        final int argCount = size + 1;
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), argCount);
        // eventType takes position 1. A null binds SQL NULL, and "eventType == NULL" is never
        // true, so a null type yields an empty list.
        if (eventType == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, eventType);
        }
        // Ids fill positions 2 onward in the list's iteration order, matching the placeholders
        // appended above.
        int index = 2;
        for (final String id : excludedIds) {
            if (id == null) {
                acquire.bindNull(index);
            } else {
                acquire.bindString(index, id);
            }
            ++index;
        }
        // This query blocks, so Room throws here if the thread is inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(this.database, acquire, false, null);
        Object result;
        try {
            // Columns are found by name, so the column order of SELECT * does not matter; a
            // missing column makes the lookup throw.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "payload");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "time_stamp");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "eventType");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "status");
            // Presized to the cursor's row count.
            final ArrayList events = new ArrayList<Object>(query.getCount());
            while (true) {
                // Reassigned on every pass so that, after the break, result holds the filled list.
                result = events;
                if (!query.moveToNext()) {
                    break;
                }
                String payload;
                if (query.isNull(columnIndexOrThrow)) {
                    payload = null;
                } else {
                    payload = query.getString(columnIndexOrThrow);
                }
                // time_stamp and status are read as primitives with no isNull check, unlike the
                // three string columns.
                final long timeStamp = query.getLong(columnIndexOrThrow2);
                String type;
                if (query.isNull(columnIndexOrThrow3)) {
                    type = null;
                } else {
                    type = query.getString(columnIndexOrThrow3);
                }
                String eventId;
                if (query.isNull(columnIndexOrThrow4)) {
                    eventId = null;
                } else {
                    eventId = query.getString(columnIndexOrThrow4);
                }
                // Arguments follow the same order as the insert columns: payload, time_stamp,
                // eventType, id, status.
                events.add(new EventEntity(payload, timeStamp, type, eventId, query.getInt(columnIndexOrThrow5)));
            }
        } finally {
            // Runs even if reading throws. It closes the cursor and returns the pooled
            // RoomSQLiteQuery, which must not be touched after release.
            query.close();
            acquire.release();
        }
        return (List<EventEntity>)result;
    }

    /**
     * Deletes rows whose id is in ids and whose eventType and status both match, returning the
     * deleted-row count. The SQL is rebuilt and compiled on each call because its placeholder
     * count depends on ids.size().
     */
    @Override
    public Object deleteByIdsTypeAndStatus(final ArrayList<String> ids, final String eventType, final int status, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {

            @Override
            public Integer call() throws Exception {
                final StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM melvofenEvents WHERE id in (");
                final int size = ids.size();
                // With 3 ids this produces "id in (?,?,?)", followed by "  AND eventType == ? AND
                // status == ?".
                StringUtil.appendPlaceholders(newStringBuilder, size);
                newStringBuilder.append(")");
                newStringBuilder.append(" ");
                newStringBuilder.append(" AND eventType == ");
                newStringBuilder.append("?");
                newStringBuilder.append(" AND status == ");
                newStringBuilder.append("?");
                final SupportSQLiteStatement compileStatement = EventDaoImpl.this.database.compileStatement(newStringBuilder.toString());
                int i = 1;
                final Iterator<String> iterator = ids.iterator();
                while (iterator.hasNext()) {
                    final String id = iterator.next();
                    if (id == null) {
                        compileStatement.bindNull(i);
                    }
                    else {
                        compileStatement.bindString(i, id);
                    }
                    ++i;
                }
                // eventType is bound at size + 1 and status at size + 2; with 3 ids that is
                // positions 4 and 5. A null eventType matches no row, so the count is 0.
                final int n = size + 1;
                final String type = eventType;
                if (type == null) {
                    compileStatement.bindNull(n);
                }
                else {
                    compileStatement.bindString(n, type);
                }
                compileStatement.bindLong(size + 2, status);
                // The count is returned only after the transaction is marked successful, so a
                // failed delete rolls back and propagates instead of reporting a number.
                EventDaoImpl.this.database.beginTransaction();
                try {
                    final int executeUpdateDelete = compileStatement.executeUpdateDelete();
                    EventDaoImpl.this.database.setTransactionSuccessful();
                    return executeUpdateDelete;
                }
                finally {
                    EventDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIdsAndType(final ArrayList<String> ids, final String eventType, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {

            @Override
            public Integer call() throws Exception {
                final StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM melvofenEvents WHERE id in (");
                final int size = ids.size();
                StringUtil.appendPlaceholders(newStringBuilder, size);
                newStringBuilder.append(")");
                newStringBuilder.append(" ");
                newStringBuilder.append(" AND eventType == ");
                newStringBuilder.append("?");
                final SupportSQLiteStatement compileStatement = EventDaoImpl.this.database.compileStatement(newStringBuilder.toString());
                int i = 1;
                final Iterator<String> iterator = ids.iterator();
                while (iterator.hasNext()) {
                    final String id = iterator.next();
                    if (id == null) {
                        compileStatement.bindNull(i);
                    }
                    else {
                        compileStatement.bindString(i, id);
                    }
                    ++i;
                }
                final int n = size + 1;
                final String type = eventType;
                if (type == null) {
                    compileStatement.bindNull(n);
                }
                else {
                    compileStatement.bindString(n, type);
                }
                // The delete runs inside a transaction. The returned count is the rows removed,
                // and 0 when nothing matched.
                EventDaoImpl.this.database.beginTransaction();
                try {
                    final int executeUpdateDelete = compileStatement.executeUpdateDelete();
                    EventDaoImpl.this.database.setTransactionSuccessful();
                    return executeUpdateDelete;
                }
                finally {
                    EventDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The DAO needs no Room type converters, so this list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
