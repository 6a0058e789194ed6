/*
 * Room migration built as 3 to 4 when the database is opened: creates the storyview table keyed by
 * storyId, with the last viewed slide index, and adds a properties text column to events.
 */
package o;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration3To4 extends Migration {
    public Migration3To4(int startVersion, int endVersion) { super(startVersion, endVersion); }
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `storyview` (`storyId` TEXT NOT NULL PRIMARY KEY, `last_viewed_slide_index` INTEGER, `lastUpdated` INTEGER)");
        database.execSQL("ALTER TABLE events ADD COLUMN properties TEXT");
    }
}
