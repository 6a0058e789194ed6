/*
 * Shared UPDATE setting last_viewed_slide_index and lastUpdated for one storyId; bind positions
 * are index 1, lastUpdated 2, storyId 3.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class StoryViewUpdateStatement extends SharedSQLiteStatement {
   public StoryViewUpdateStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "UPDATE storyview SET last_viewed_slide_index = ?, lastUpdated = ?  WHERE storyId = ?";
   }
}
