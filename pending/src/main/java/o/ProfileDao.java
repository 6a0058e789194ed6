/*
 * Data access for the table "ap", turning cursor rows into ProfileRecord objects through the base
 * class's column lookup. One shared instance is built lazily on the database from
 * DatabaseProvider.
 */
package o;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import unnamed.ProfileRecord;

public class ProfileDao extends BaseDao {
    private static final String[] COLUMNS = ProfileRecord.COLUMNS;
    private static ProfileDao instance = null;
    private static final String TABLE_NAME = "ap";

    @Override
    public DbRecord getRecord(Cursor cursor) {
        return readRecord(cursor);
    }

    public static ProfileDao getInstance(Context context) {
        ProfileDao profileDao;
        synchronized (ProfileDao.class) {
            if (instance == null) {
                // Only the first call's context is used; later calls return the same instance
                // whatever context they pass.
                instance = new ProfileDao(DatabaseProvider.getDatabase(context));
            }
            profileDao = instance;
        }
        return profileDao;
    }

    public ProfileDao(SQLiteDatabase database) {
        super(database);
    }

    @Override
    public String getName() {
        return "Profile";
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    public ProfileRecord readRecord(Cursor cursor) {
        if (cursor == null || cursor.getCount() == 0) {
            return null;
        }
        // Reads the row at the cursor's current position; the cursor is not moved here, so the
        // caller positions it.
        try {
            ProfileRecord profile = new ProfileRecord();
            profile.setId(cursor.getLong(getColumnIndex(cursor, ProfileRecord.Column.ID.columnName)));
            profile.setAppId(cursor.getString(getColumnIndex(cursor, ProfileRecord.Column.APP_ID.columnName)));
            profile.setExpirationTime(DateUtil.parse(cursor.getString(getColumnIndex(cursor, ProfileRecord.Column.EXPIRATION_TIME.columnName))));
            profile.setData(cursor.getString(getColumnIndex(cursor, ProfileRecord.Column.DATA.columnName)));
            return profile;
        } catch (Exception e) {
            // Any failure, such as a missing column or an unparsable time, is logged under the
            // table name and yields null, the same result as an empty cursor.
            LogUtil.error(TABLE_NAME, e.getMessage() + "", e);
            return null;
        }
    }

    @Override
    public String[] getColumns() {
        return COLUMNS;
    }

    public ProfileRecord getByAppId(String appId) {
        return (ProfileRecord) findBy("AppId", appId);
    }
}
