package o

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Data access for the melvofenEvents table: queued analytics events kept across restarts until
 * they are sent. EventDaoImpl is its implementation.
 */
@Dao
interface EventDao {
    /** Writes the events in one transaction; a row with an existing id replaces it. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<EventEntity>)

    /** Events of the type, oldest first, leaving out the given ids (those already in transit). */
    @Query("SELECT * FROM melvofenEvents WHERE eventType == :eventType AND id not in (:excludedIds) ORDER BY time_stamp ASC")
    fun getEventsByTypeExcluding(eventType: String?, excludedIds: ArrayList<String>): List<EventEntity>

    @Query("DELETE FROM melvofenEvents WHERE id in (:ids) AND eventType == :eventType AND status == :status")
    suspend fun deleteByIdsTypeAndStatus(ids: ArrayList<String>, eventType: String?, status: Int): Int

    @Query("DELETE FROM melvofenEvents WHERE id in (:ids) AND eventType == :eventType")
    suspend fun deleteByIdsAndType(ids: ArrayList<String>, eventType: String?): Int
}
