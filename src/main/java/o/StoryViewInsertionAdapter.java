/*
 * Binds a StoryView into the storyview INSERT: positions 1, 2 and 3 are storyId,
 * last_viewed_slide_index and lastUpdated, matching the column order in createQuery, and a null
 * field binds SQL NULL.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class StoryViewInsertionAdapter extends EntityInsertionAdapter<StoryView> {
   public StoryViewInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public void bind(SupportSQLiteStatement stmt, StoryView entity) {
      if (entity.storyId == null) stmt.bindNull(1);
      else stmt.bindString(1, entity.storyId);
      if (entity.lastViewedSlideIndex == null) stmt.bindNull(2);
      else stmt.bindLong(2, (long) entity.lastViewedSlideIndex);
      if (entity.lastUpdated == null) stmt.bindNull(3);
      else stmt.bindLong(3, (long) entity.lastUpdated);
   }

   @Override
   public String createQuery() {
      // OR ABORT makes a constraint conflict throw rather than replace or skip the row.
      return "INSERT OR ABORT INTO `storyview`(`storyId`,`last_viewed_slide_index`,`lastUpdated`) VALUES (?,?,?)";
   }
}
