/*
 * A small SQLite store of pending event payloads. saveEvents writes a list of JSON strings in one
 * transaction, getEvents reads every row back with its id in the order it was saved, and
 * deleteEvents empties the table.
 */
package o

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Local store for queued events that could not be sent yet: (row id, event JSON) rows. */
class EventDatabase(context: Context) : SQLiteOpenHelper(context, "pending_events.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE pending_events (id INTEGER PRIMARY KEY AUTOINCREMENT, payload TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change drops the table and creates it again, so stored payloads are lost
        // rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS pending_events")
        onCreate(db)
    }

    fun saveEvents(events: List<String>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            for (event in events) {
                db.insert("pending_events", null, ContentValues().apply { put("payload", event) })
            }
            // Only this call makes endTransaction commit; an exception thrown inside the loop
            // skips it, so none of the list's inserts are kept.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun getEvents(): List<Pair<Long, String>> {
        val events = ArrayList<Pair<Long, String>>()
        // Sorting by the autoincrement id returns rows in insertion order; use closes the cursor
        // even if reading fails.
        readableDatabase.query("pending_events", arrayOf("id", "payload"), null, null, null, null, "id").use {
            while (it.moveToNext()) events.add(it.getLong(0) to it.getString(1))
        }
        return events
    }

    fun deleteEvents() {
        // The null where-clause removes every row in the table.
        writableDatabase.delete("pending_events", null, null)
    }
}
