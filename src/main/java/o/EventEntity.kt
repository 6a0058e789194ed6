package o

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One queued analytics event as a row of the `melvofenEvents` table (payload JSON, time, type, id, send status). */
@Entity(tableName = "melvofenEvents")
data class EventEntity(
    @ColumnInfo(name = "payload") val payload: String?,
    @ColumnInfo(name = "time_stamp") val timeStamp: Long,
    @ColumnInfo(name = "eventType") val eventType: String?,
    @PrimaryKey @ColumnInfo(name = "id") val id: String?,
    @ColumnInfo(name = "status") val status: Int
)
