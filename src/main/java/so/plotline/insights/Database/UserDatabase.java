/*
 * Declares the Room database with one abstract accessor per DAO. `UserDatabase_Impl` supplies the
 * schema and creates each DAO on first use.
 */
package so.plotline.insights.Database;

import androidx.room.RoomDatabase;

import sdk.AttributeDao;
import sdk.EventDao;
import sdk.InitDataDao;
import sdk.StoredEventDao;
import sdk.StoryViewDao;
import sdk.WidgetDataDao;

public abstract class UserDatabase extends RoomDatabase {
    public abstract EventDao eventDao();
    public abstract AttributeDao attributeDao();
    public abstract WidgetDataDao widgetDataDao();
    public abstract InitDataDao initDataDao();
    public abstract StoryViewDao storyViewDao();
	public abstract StoredEventDao storedEventDao();
}
