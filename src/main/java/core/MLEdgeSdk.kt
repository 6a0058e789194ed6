package core

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.io.Serializable

/**
 * The SQL engine of on-device feature compute: an in-memory SQLite database holding the temp
 * tables JS fills (made when their model's plan is registered) and the tables the feature and
 * post-processing queries read. A batch result maps "response" to one entry per query, keyed by
 * the query's index ("0", "1", ...), holding its rows (column -> value, in column order).
 */
class MLEdgeSdk private constructor(private val database: SQLiteDatabase) {

    @Synchronized
    fun executeQueries(queries: List<String>): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        if (queries.isEmpty()) return result
        val response = ArrayList<HashMap<String, ArrayList<LinkedHashMap<String, Serializable?>>>>()
        database.beginTransaction()
        try {
            queries.forEachIndexed { index, query ->
                response.add(hashMapOf(index.toString() to readRows(query)))
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        result["response"] = response
        return result
    }

    /**
     * Runs the creation query of each temp table not yet in the database; the tables then live as
     * long as it does (a run only deletes their rows).
     */
    @Synchronized
    fun createTables(tables: List<TempTable>) {
        executeQueries(tables.filter { !hasTable(it.name) }.map { it.query })
    }

    private fun hasTable(name: String): Boolean =
        database.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(name))
            .use { it.moveToFirst() }

    /** One query; "response" holds its rows. */
    @Synchronized
    fun executeQuery(query: String): HashMap<String, Any?> = hashMapOf("response" to readRows(query))

    private fun readRows(query: String): ArrayList<LinkedHashMap<String, Serializable?>> {
        val rows = ArrayList<LinkedHashMap<String, Serializable?>>()
        database.rawQuery(query, null).use { cursor ->
            while (cursor.moveToNext()) {
                val row = LinkedHashMap<String, Serializable?>()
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
        }
        return rows
    }

    companion object {
        /** Null when the database cannot be opened; feature compute then does nothing. */
        @JvmStatic
        val instance: MLEdgeSdk? by lazy {
            try {
                MLEdgeSdk(SQLiteDatabase.create(null))
            } catch (t: Throwable) {
                null
            }
        }
    }
}
