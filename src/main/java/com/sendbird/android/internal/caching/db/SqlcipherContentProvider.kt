/*
 * Gives subclasses SQLCipher table helpers shaped like Android's ContentProvider. Subclasses
 * supply a table name and convert between their entity type and rows. Writes go through the writer
 * database and reads through the reader database.
 */
package com.sendbird.android.internal.caching.db

import android.content.ContentValues
import android.database.Cursor
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * This is a easy util abstract class for mimicking Android's ContentProvider class behavior.
 */
@Suppress("MemberVisibilityCanBePrivate")
internal abstract class SqlcipherContentProvider<T>(
    val writer: SQLiteDatabase,
    val reader: SQLiteDatabase
) {

    /**
     * The operator constants carry surrounding spaces so they can be concatenated directly into
     * where clauses. For example, toQueryString(listOf("a", "b\"c")) yields ("a","b""c").
     */
    companion object {
        const val _AND_ = " AND "
        const val _OR_ = " OR "
        const val _IN_ = " IN "
        const val ASC = "ASC"
        const val DESC = "DESC"

        // Embedded double quotes are doubled so a value cannot end its quoted literal early.
        @JvmStatic
        fun toQueryString(args: List<*>): String =
            args.joinToString(",", "(", ")") { "\"${it.toString().replace("\"", "\"\"")}\"" }
    }

    /**
     * Maps the cursor's current row to an entity, or returns null when no entity can be built from
     * it.
     */
    abstract fun cursorToEntity(cursor: Cursor): T?
    abstract val tableName: String
    abstract fun toContentValues(entity: T): ContentValues

    fun delete(tableName: String, whereClause: String?, whereArgs: Array<String>?): Int {
        return writer.delete(tableName, whereClause, whereArgs)
    }

    fun insert(tableName: String, values: ContentValues?): Long {
        // Returns the new row id, or -1 on failure instead of throwing.
        return writer.insert(tableName, null, values)
    }

    fun insertOrThrow(tableName: String, values: ContentValues?): Long {
        // Unlike insert, a failure here throws rather than returning -1.
        return writer.insertOrThrow(tableName, null, values)
    }

    fun upsert(tableName: String, values: ContentValues): Long {
        // With CONFLICT_REPLACE, a row that clashes on a unique or primary key is deleted and the
        // new row is inserted in its place.
        return writer.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun update(tableName: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Long {
        // With CONFLICT_IGNORE, a row whose update would break a constraint is left unchanged. The
        // affected-row count is widened to Long.
        return writer.updateWithOnConflict(tableName, values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_IGNORE).toLong()
    }

    fun query(table: String, columns: Array<String>? = null, selection: String? = null, selectionArgs: Array<String>? = null, orderBy: String? = null): Cursor {
        // Grouping and having are always null here, and no limit is set.
        return reader.query(table, columns, selection, selectionArgs, null, null, orderBy)
    }

    fun query(tableName: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?, orderBy: String?, limit: String?): Cursor {
        // The limit is passed as text, for example "10".
        return reader.query(tableName, columns, selection, selectionArgs, null, null, orderBy, limit)
    }

    fun query(tableName: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?, groupBy: String?, having: String?, orderBy: String?, limit: String?): Cursor {
        return reader.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit)
    }
}
