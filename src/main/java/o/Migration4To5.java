/*
 * Room migration built as 4 to 5 when the database is opened: adds two nullable integer columns,
 * ttl and lastInitTime, to the init_data table created by the 2 to 3 step.
 */
package o;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration4To5 extends Migration {

        public Migration4To5(int startVersion, int endVersion) {
                super(startVersion, endVersion);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {

                database.execSQL("ALTER TABLE `init_data` ADD COLUMN `ttl` INTEGER");

                database.execSQL("ALTER TABLE `init_data` ADD COLUMN `lastInitTime` INTEGER");
        }
}
