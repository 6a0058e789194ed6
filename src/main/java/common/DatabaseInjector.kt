package common

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import o.EventEntity

/** The tables of the plugin database the core client reads and writes by column. */
enum class EntityType(val table: String, val columns: Set<String>) {
    EVENTS("melvofenEvents", setOf("payload", "time_stamp", "eventType", "id", "status")),
}

/**
 * The plugin SDK's storage, made from the application context: its Room database (one per
 * process), a key/value cache in preferences, and a by-column access to each table.
 */
class DatabaseInjector(private val context: Context) {

    fun getDatabase(): Database = database(context)

    fun getCache(): KeyValueCache? = KeyValueCache(context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE))

    fun forType(entity: EntityType): EntityStore = EntityStore(getDatabase(), entity)

    /** String and long values of the plugins under their keys. */
    class KeyValueCache(private val prefs: SharedPreferences) {
        fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()
        fun get(key: String): String? = prefs.getString(key, null)
        fun remove(key: String) = prefs.edit().remove(key).apply()
        fun getLong(key: String): Long = prefs.getLong(key, 0L)
        fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    }

    class EntityStore(private val db: Database, private val entity: EntityType) {
        fun dao(): EntityStore = this

        suspend fun insertAll(items: MutableList<EventEntity>) = db.eventDao().insertAll(items)

        /** Rows whose [column] holds one of [values]. */
        fun query(column: String, values: ArrayList<String>): List<EventEntity> {
            val cursor = db.query("SELECT * FROM ${entity.table} WHERE ${checked(column)} IN (${marks(values)})", values.toTypedArray())
            return cursor.use {
                val rows = ArrayList<EventEntity>()
                while (it.moveToNext()) rows.add(EventEntity(
                    it.getString(it.getColumnIndexOrThrow("payload")), it.getLong(it.getColumnIndexOrThrow("time_stamp")),
                    it.getString(it.getColumnIndexOrThrow("eventType")), it.getString(it.getColumnIndexOrThrow("id")),
                    it.getInt(it.getColumnIndexOrThrow("status"))))
                rows
            }
        }

        /** Sets [column] to [columnVal] on the rows of the ids in [values]; the count changed. */
        fun update(values: ArrayList<String>, column: String, columnVal: Int): Int =
            write("UPDATE ${entity.table} SET ${checked(column)} = ? WHERE id IN (${marks(values)})", listOf<Any>(columnVal) + values)

        /** Deletes the rows whose [column] holds one of [values]; the count removed. */
        fun delete(values: ArrayList<String>, column: String): Int =
            write("DELETE FROM ${entity.table} WHERE ${checked(column)} IN (${marks(values)})", values)

        private fun write(sql: String, args: List<Any>): Int {
            return db.compileStatement(sql).use { statement ->
                args.forEachIndexed { i, arg -> if (arg is Int) statement.bindLong(i + 1, arg.toLong()) else statement.bindString(i + 1, arg.toString()) }
                statement.executeUpdateDelete()
            }
        }

        private fun checked(column: String): String =
            column.takeIf { it in entity.columns } ?: throw IllegalArgumentException("no column $column in ${entity.table}")

        private fun marks(values: List<String>) = values.joinToString(",") { "?" }
    }

    companion object {
        private const val CACHE_NAME = "melvofen_core_cache"
        private const val DATABASE_NAME = "melvofen_db"

        @Volatile
        private var instance: Database? = null

        private fun database(context: Context): Database = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, Database::class.java, DATABASE_NAME).build()
                .also { instance = it }
        }
    }
}
