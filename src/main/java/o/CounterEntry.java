package o;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One stored counter (see EdgeTouchStore / EntryUpdateTask): its key, highest value seen and when it last rose. */
@Entity(tableName = "counter_entries")
public class CounterEntry {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "key")
    public String key = "";

    @ColumnInfo(name = "value")
    public Integer value;

    @ColumnInfo(name = "updated_at")
    public long updatedAt;
}
