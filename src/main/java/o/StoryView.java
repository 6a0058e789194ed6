package o;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of the storyview table: the last slide a user saw in a story, and when.
 */
@Entity(tableName = "storyview")
public class StoryView {
    @PrimaryKey
    @NonNull
    public String storyId;

    @ColumnInfo(name = "last_viewed_slide_index")
    public Integer lastViewedSlideIndex;

    public Long lastUpdated;

    public StoryView() {
    }

    public StoryView(@NonNull String storyId, Integer lastViewedSlideIndex, Long lastUpdated) {
        this.storyId = storyId;
        this.lastViewedSlideIndex = lastViewedSlideIndex;
        this.lastUpdated = lastUpdated;
    }
}
