package so.plotline.insights.Database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the in-app flows SDK's `events` table: how often an event was tracked, when first
 * and last, the recent timestamps and the last properties (both as JSON text).
 */
@Entity(tableName = "events")
public class Event {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "eventName")
    public String eventName = "";

    @ColumnInfo(name = "count")
    public Integer count;

    @ColumnInfo(name = "first_used")
    public Long firstUsed;

    @ColumnInfo(name = "last_used")
    public Long lastUsed;

    @ColumnInfo(name = "timestamps")
    public String timestamps;

    @ColumnInfo(name = "properties")
    public String properties;
}
