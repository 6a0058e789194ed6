// Stand-in for Instabug's RetentionTarget (SDK code, not served): a table whose rows expire, known by its
// key and timestamp columns; getStatements reads the rows (none when the table can't be read).
package com.instabug.library.internal.dataretention;

import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public final class RetentionTarget {
    private final String tableName;
    private final String keyColumn;
    private final String timestampColumn;

    public RetentionTarget(String tableName, String keyColumn, String timestampColumn) {
        this.tableName = tableName;
        this.keyColumn = keyColumn;
        this.timestampColumn = timestampColumn;
    }

    public String getTableName() {
        return tableName;
    }

    public List<RetentionStatement> getStatements() {
        List<RetentionStatement> statements = new ArrayList<>();
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = db.query(tableName, new String[]{keyColumn, timestampColumn}, null, null, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                statements.add(new RetentionStatement(keyColumn, cursor.getString(0), timestampColumn, cursor.getLong(1)));
            }
        } catch (RuntimeException e) {
            // table absent or unreadable: nothing to clean
        } finally {
            db.close();
        }
        return statements;
    }
}
