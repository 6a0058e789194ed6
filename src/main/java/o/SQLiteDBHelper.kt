package o

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.io.Serializable

/**
 * One SQLite database the JS side runs query batches on. executeQueries runs each statement in
 * order inside one transaction; the result maps "rows" to the rows the last query answered (each
 * row a column -> value map; none for a query that matched nothing or returns no rows) and
 * "rowsAffected" to the count of changed rows.
 */
class SQLiteDBHelper private constructor(
    private val context: Context,
    private val database: SQLiteDatabase
) {

    fun close() {
        database.close()
    }

    fun deleteDatabase(dbName: String): Boolean {
        if (database.isOpen) database.close()
        return context.deleteDatabase(dbName)
    }

    fun executeQueries(queries: ArrayList<String>): HashMap<String, Serializable> {
        val result = HashMap<String, Serializable>()
        var rows = ArrayList<HashMap<String, Serializable?>>()
        var rowsAffected = 0
        database.beginTransaction()
        try {
            val changesBefore = totalChanges()
            for (query in queries) {
                database.rawQuery(query, null).use { cursor -> rows = readRows(cursor) }
            }
            rowsAffected = (totalChanges() - changesBefore).toInt()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        result["rows"] = rows
        result["rowsAffected"] = rowsAffected
        return result
    }

    /** Rows changed on this connection since it opened (statements that change none add nothing). */
    private fun totalChanges(): Long =
        database.rawQuery("SELECT total_changes()", null).use { cursor ->
            if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        }

    private fun readRows(cursor: Cursor): ArrayList<HashMap<String, Serializable?>> {
        val rows = ArrayList<HashMap<String, Serializable?>>()
        while (cursor.moveToNext()) {
            val row = HashMap<String, Serializable?>()
            for (i in 0 until cursor.columnCount) {
                row[cursor.getColumnName(i)] = when (cursor.getType(i)) {
                    Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                    Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                    Cursor.FIELD_TYPE_STRING -> cursor.getString(i)
                    Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(i)
                    else -> null
                }
            }
            rows.add(row)
        }
        return rows
    }

    companion object {
        @JvmStatic
        fun open(context: Context, dbName: String): SQLiteDBHelper {
            val database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null)
            return SQLiteDBHelper(context, database)
        }
    }
}
