// Stand-in for the chat SDK's internal ContentProvider (SDK core not in the tree): a small base over the
// platform SQLiteDatabase for the cache tables, the plain twin of the SDK's SqlcipherContentProvider.
package com.sendbird.android.internal.caching.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

abstract class ContentProvider<T>(
    val writer: SQLiteDatabase,
    val reader: SQLiteDatabase
) {
    abstract val tableName: String
    abstract fun cursorToEntity(cursor: Cursor): T?
    abstract fun toContentValues(content: T): ContentValues

    open fun delete(tableName: String, whereClause: String?, whereArgs: Array<String>?): Int =
        writer.delete(tableName, whereClause, whereArgs)

    open fun insert(tableName: String, values: ContentValues?): Long = writer.insert(tableName, null, values)

    open fun upsert(tableName: String, values: ContentValues): Long =
        writer.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE)

    open fun update(tableName: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Long =
        writer.updateWithOnConflict(tableName, values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_IGNORE).toLong()

    fun query(tableName: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?, orderBy: String?): Cursor? =
        reader.query(tableName, columns, selection, selectionArgs, null, null, orderBy)

    fun query(tableName: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?, groupBy: String?, orderBy: String?): Cursor? =
        reader.query(tableName, columns, selection, selectionArgs, groupBy, null, orderBy)

    fun query(tableName: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?, orderBy: String?, limit: String?, distinct: Boolean): Cursor? =
        reader.query(distinct, tableName, columns, selection, selectionArgs, null, null, orderBy, limit)
}
