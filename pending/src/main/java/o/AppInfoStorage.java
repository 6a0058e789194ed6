package o;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import unnamed.AppInfo;

/**
 * This class represents local application storage.
 */
public final class AppInfoStorage extends DbStorage {
    private static final String TABLE_NAME = "am";
    private static final String[] COLUMNS = AppInfo.ALL_COLUMNS;
    /**
     * One instance is shared per process. It is created lazily and reused on every later call.
     */
    private static AppInfoStorage instance;

    private AppInfoStorage(SQLiteDatabase database) {
        super(database);
    }

    /**
     * Gets instance of AppInfoStorage.
     *
     * @param context the context
     * @return AppInfoStorage instance
     */
    public static AppInfoStorage getInstance(Context context) {
        // The lock is on the class, so concurrent first calls build only one storage. Later calls
        // return it even when a different context is passed.
        synchronized (AppInfoStorage.class) {
            if (instance == null) {
                instance = new AppInfoStorage(StorageUtils.getDatabase(context));
            }
            return instance;
        }
    }

    /**
     * Gets name.
     *
     * @return name
     */
    @Override
    public String getName() {
        return "AppInfo";
    }

    /**
     * Parse cursor db record.
     *
     * @param cursor the cursor
     * @return basic db record
     */
    @Override
    public DbRecord parseCursor(Cursor cursor) {
        return readAppInfo(cursor);
    }

    /**
     * Gets table name.
     *
     * @return table name
     */
    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Gets columns.
     *
     * @return columns
     */
    @Override
    public String[] getColumns() {
        return COLUMNS;
    }

    // READ

    /**
     * Read AppInfo from cursor.
     *
     * @param cursor the cursor to read from
     * @return the app info or null if not possible
     */
    public AppInfo readAppInfo(Cursor cursor) {
        // A null or empty cursor yields null instead of an exception. The cursor is read at its
        // current position, so the caller must have moved it onto a row already.
        if (cursor == null || cursor.getCount() == 0) {
            return null;
        }
        try {
            AppInfo appInfo = new AppInfo();
            // If any column named in AppInfo.Column is missing from the cursor, the catch below
            // handles it, and no half-filled AppInfo is returned.
            appInfo.setRowId(cursor.getLong(getColumnIndex(cursor, AppInfo.Column.ROW_ID.columnName)));
            appInfo.setAppFamilyId(cursor.getString(getColumnIndex(cursor, AppInfo.Column.APP_FAMILY_ID.columnName)));
            appInfo.setAppVariantId(cursor.getString(getColumnIndex(cursor, AppInfo.Column.APP_VARIANT_ID.columnName)));
            appInfo.setPackageName(cursor.getString(getColumnIndex(cursor, AppInfo.Column.PACKAGE_NAME.columnName)));
            // Scopes and permissions are stored as one comma-separated string and split back into
            // separate values here.
            appInfo.setAllowedScopes(StorageUtils.split(cursor.getString(getColumnIndex(cursor, AppInfo.Column.ALLOWED_SCOPES.columnName)), ","));
            appInfo.setGrantedPermissions(StorageUtils.split(cursor.getString(getColumnIndex(cursor, AppInfo.Column.GRANTED_PERMISSIONS.columnName)), ","));
            appInfo.setClientId(cursor.getString(getColumnIndex(cursor, AppInfo.Column.CLIENT_ID.columnName)));
            appInfo.setAuthzHost(cursor.getString(getColumnIndex(cursor, AppInfo.Column.AUTHZ_HOST.columnName)));
            appInfo.setExchangeHost(cursor.getString(getColumnIndex(cursor, AppInfo.Column.EXCHANGE_HOST.columnName)));
            appInfo.setPayload(cursor.getString(getColumnIndex(cursor, AppInfo.Column.PAYLOAD.columnName)));
            return appInfo;
        } catch (Exception exception) {
            // The message is prefixed with an empty string, so a null exception message is logged
            // as the text "null" rather than failing.
            AppLog.error(TABLE_NAME, "" + exception.getMessage(), exception);
            return null;
        }
    }
}
