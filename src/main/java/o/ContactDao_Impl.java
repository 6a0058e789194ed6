/*
 * Implements the contact data access over a RoomDatabase. Each write (insert, status update,
 * delete all) runs in its own transaction, which commits only if the statement finishes without
 * throwing. Every read goes through the private query helper. That helper maps each cursor row to
 * a ContactEntity, then closes the cursor and releases the statement. The update and delete
 * statements are shared: they are acquired per call and released in finally so the next call can
 * reuse them.
 */
package o;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of ContactDao over the contacts table: inserts through
 * ContactInsertAdapter, deletes through DeleteAllContactsSql, every query takes its values as
 * bound parameters.
 */
public final class ContactDao_Impl implements ContactDao {
    private final RoomDatabase __db;
    private final ContactInsertAdapter __insertionAdapterOfContactEntity;
    private final DeleteAllContactsSql __preparedStmtOfDeleteAll;
    /**
     * Its two placeholders take status first and user guid second, matching the bind order in
     * updateConnectionStatus.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateConnectionStatus;

    public ContactDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContactEntity = new ContactInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new DeleteAllContactsSql(__db);
        this.__preparedStmtOfUpdateConnectionStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE contacts SET social_connection_status = ? WHERE dream11_user_guid = ?";
            }
        };
    }

    @Override
    public List<Long> insert(List<ContactEntity> contacts) {
        // Guards against running this blocking call inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> ids = __insertionAdapterOfContactEntity.insertAndReturnIdsList(contacts);
            // setTransactionSuccessful runs only after the whole list is inserted. If an insert
            // throws midway, endTransaction rolls back the entire batch.
            __db.setTransactionSuccessful();
            return ids;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ContactEntity> getAllContacts() {
        // In ascending order SQLite sorts rows with a NULL contact_name first.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM contacts ORDER BY contact_name ASC", 0));
    }

    @Override
    public List<ContactEntity> getContactsBetween(long fromId, long toId) {
        // BETWEEN is inclusive at both ends. For example, fromId 11 and toId 20 return ids 11
        // through 20, and a fromId greater than toId returns no rows.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE contact_id BETWEEN ? AND ? ORDER BY contact_id ASC", 2);
        statement.bindLong(1, fromId);
        statement.bindLong(2, toId);
        return query(statement);
    }

    @Override
    public List<ContactEntity> getContactsFrom(long fromId) {
        // For example, fromId 21 returns id 21 and every larger id, in ascending id order.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE contact_id >= ? ORDER BY contact_id ASC", 1);
        statement.bindLong(1, fromId);
        return query(statement);
    }

    @Override
    public List<ContactEntity> findContacts(String searchQuery) {
        // This is a prefix match, and SQLite LIKE ignores case for ASCII letters. So "ab" matches
        // "Abc" but not "cab", and an empty query matches every non-null name.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE contact_name LIKE ? || '%' ORDER BY contact_name ASC", 1);
        statement.bindString(1, searchQuery);
        return query(statement);
    }

    @Override
    public List<ContactEntity> searchContacts(String searchQuery) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE contact_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%' ORDER BY contact_name ASC", 2);
        // The same text is bound twice because each ? is a separate parameter: one for the name,
        // one for the phone number.
        statement.bindString(1, searchQuery);
        statement.bindString(2, searchQuery);
        return query(statement);
    }

    @Override
    public List<ContactEntity> queryContacts(String searchQuery) {
        // The parentheses make the OR apply only among rows that already have a user guid.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE dream11_user_guid IS NOT NULL AND (contact_name LIKE '%' || ? || '%' OR dream11_user_team_name LIKE '%' || ? || '%') ORDER BY contact_name ASC", 2);
        statement.bindString(1, searchQuery);
        statement.bindString(2, searchQuery);
        return query(statement);
    }

    @Override
    public void updateConnectionStatus(String status, String userGuid) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is bound fresh on each call and released in finally, even when the
        // update throws.
        SupportSQLiteStatement statement = __preparedStmtOfUpdateConnectionStatus.acquire();
        statement.bindString(1, status);
        statement.bindString(2, userGuid);
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction, so the statement is returned whether the update
            // committed or rolled back.
            __preparedStmtOfUpdateConnectionStatus.release(statement);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(statement);
        }
    }

    private List<ContactEntity> query(RoomSQLiteQuery statement) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // IllegalArgumentException.
            int cId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            int cName = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            int cPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int cPic = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic");
            int cUserId = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_id");
            int cGuid = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_guid");
            int cLoyalty = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_loyalty_level");
            int cTeam = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_team_name");
            int cUserName = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_name");
            int cUserPic = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_profile_pic");
            int cFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int cStatus = CursorUtil.getColumnIndexOrThrow(cursor, "social_connection_status");
            // The list is sized from getCount. An empty result gives an empty list, not null.
            List<ContactEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable text columns become null. is_following maps any non-zero int to true,
                // and a NULL social_connection_status defaults to "FOLLOW".
                result.add(new ContactEntity(
                        cursor.getLong(cId),
                        cursor.isNull(cName) ? null : cursor.getString(cName),
                        cursor.isNull(cPhone) ? null : cursor.getString(cPhone),
                        cursor.isNull(cPic) ? null : cursor.getString(cPic),
                        cursor.getInt(cUserId),
                        cursor.isNull(cGuid) ? null : cursor.getString(cGuid),
                        cursor.isNull(cLoyalty) ? null : Integer.valueOf(cursor.getInt(cLoyalty)),
                        cursor.isNull(cTeam) ? null : cursor.getString(cTeam),
                        cursor.isNull(cUserName) ? null : cursor.getString(cUserName),
                        cursor.isNull(cUserPic) ? null : cursor.getString(cUserPic),
                        cursor.getInt(cFollowing) != 0,
                        cursor.isNull(cStatus) ? "FOLLOW" : cursor.getString(cStatus)));
            }
            return result;
        } finally {
            // Closing and releasing in finally frees both the cursor and the statement even when
            // mapping a row throws.
            cursor.close();
            statement.release();
        }
    }
}
