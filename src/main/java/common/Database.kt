package common

import androidx.room.RoomDatabase
import o.EventDao
import o.EventEntity

/**
 * The plugin SDK's local database (Room, implemented by Database_Impl): the melvofenEvents table
 * of the events mediator.
 */
@androidx.room.Database(entities = [EventEntity::class], version = 1)
abstract class Database : RoomDatabase() {
    abstract fun eventDao(): EventDao
}
