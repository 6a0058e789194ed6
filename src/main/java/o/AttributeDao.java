/*
 * Room data access for the attributes table, whose columns are attributeName and attribute_value.
 * Writes run the insertion adapter or the shared update statement inside a transaction that
 * commits only when the statement returns normally, so a throw rolls the whole call back. Reads
 * bind arguments by position starting at 1, copy each cursor row into a new Attribute, and close
 * the cursor and release the query in finally. Each method calls assertNotSuspendingTransaction
 * before any SQL runs.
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

public final class AttributeDao implements sdk.AttributeDao {
    /**
     * All statements and transactions here run on this database.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Attribute> __insertionAdapterOfAttribute;

    /**
     * One prepared UPDATE shared across calls; every acquire must be paired with a release.
     */
    public final SharedSQLiteStatement __updateAdapterOfAttribute;

    public AttributeDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAttribute = new AttributeInsertionAdapter(__db);
        this.__updateAdapterOfAttribute = new AttributeUpdateStatement(__db);
    }

    @Override
    public void insertAttributes(final Attribute... attributes) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Under INSERT OR ABORT, a row that breaks a table constraint throws,
            // setTransactionSuccessful is skipped, and endTransaction rolls back every row of this
            // call.
            __insertionAdapterOfAttribute.insert(attributes);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAttribute(final String attributeName, final String attributeValue) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateAdapterOfAttribute.acquire();
        // Positions follow the SQL text: 1 is the new attribute_value, 2 is the attributeName in
        // WHERE.
        int _argIndex = 1;
        if (attributeValue == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, attributeValue);
        }
        _argIndex = 2;
        // A null name binds NULL, and attributeName = NULL is never true in SQL, so no row
        // changes.
        if (attributeName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, attributeName);
        }
        __db.beginTransaction();
        try {
            // Changes every row with that name; the returned row count is ignored, so a missing
            // name adds no row and raises nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally so the shared statement is returned even when the update throws.
            __updateAdapterOfAttribute.release(_stmt);
        }
    }

    @Override
    public Attribute getAttribute(final String attributeName) {
        // LIMIT 1 returns at most one row; without ORDER BY, which row is returned among
        // duplicates is not defined.
        final String _sql = "SELECT * FROM attributes where attributeName = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (attributeName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, attributeName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Throws IllegalArgumentException if the result has no such column.
            final int _cursorIndexOfAttributeName = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeName");
            final int _cursorIndexOfAttributeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_value");
            final Attribute _result;
            if (_cursor.moveToFirst()) {
                _result = new Attribute();
                final String _tmpAttributeName;
                _tmpAttributeName = _cursor.getString(_cursorIndexOfAttributeName);
                _result.attributeName = _tmpAttributeName;
                final String _tmpAttributeValue;
                _tmpAttributeValue = _cursor.getString(_cursorIndexOfAttributeValue);
                _result.attributeValue = _tmpAttributeValue;
            } else {
                // No matching row, including the null-name case, gives null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Attribute> getAttributes(final List<String> attributeNames) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM attributes where attributeName IN (");
        // attributeNames must be non-null; one placeholder is appended per entry, so ["a","b","c"]
        // gives IN (?,?,?) and an argument count of 3.
        final int _inputSize = attributeNames.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : attributeNames) {
            // A null entry binds NULL, which IN never matches, so it adds no row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfAttributeName = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeName");
            final int _cursorIndexOfAttributeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_value");
            final List<Attribute> _result = new ArrayList<Attribute>(_cursor.getCount());
            // Row order follows the query, not the input list, and a name repeated in the input
            // still yields each stored row once.
            while(_cursor.moveToNext()) {
                final Attribute _item_1;
                _item_1 = new Attribute();
                final String _tmpAttributeName;
                _tmpAttributeName = _cursor.getString(_cursorIndexOfAttributeName);
                _item_1.attributeName = _tmpAttributeName;
                final String _tmpAttributeValue;
                _tmpAttributeValue = _cursor.getString(_cursorIndexOfAttributeValue);
                _item_1.attributeValue = _tmpAttributeValue;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
