/*
 * Implements the Room database behind `UserDatabase`. `createOpenHelper` builds an open helper
 * whose delegate creates six tables plus `room_master_table` at schema version 6, and checks after
 * migrations that each table still has its expected shape. `createInvalidationTracker` registers
 * the same six tables for change observation, and `clearAllTables` empties them in one
 * transaction. Each DAO accessor creates its instance once, on first call, using double-checked
 * locking over a volatile field. The six table names must stay identical across table creation,
 * dropping, validation, the tracker and `clearAllTables`.
 */
package so.plotline.insights.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import sdk.AttributeDao;
import sdk.EventDao;
import sdk.EventDao_Impl;
import sdk.InitDataDao;
import sdk.InitDataDao_Impl;
import sdk.StoredEventDao;
import sdk.StoredEventDao_Impl;
import sdk.StoryViewDao;
import sdk.WidgetDataDao;
import sdk.WidgetDataDao_Impl;

public final class UserDatabase_Impl extends UserDatabase {
  /**
   * These fields cache one DAO instance each and stay null until the matching accessor first runs.
   * `volatile` lets a thread that reads them outside the lock see a fully constructed instance.
   */
  public volatile EventDao _eventDao;

  public volatile WidgetDataDao _widgetDataDao;

  public volatile InitDataDao _initDataDao;

  public volatile StoryViewDao _storyViewDao;

  public volatile AttributeDao _attributeDao;
  
  public volatile StoredEventDao _storedEventDao;
  

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration
      ) {
    // The 6 is the schema version. The two hash strings passed after the delegate are the identity
    // hash and the legacy hash, which `RoomOpenHelper` compares with the hash stored in
    // `room_master_table` when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table except `init_data` and `stored_events` is keyed by a non-null text column. In
        // `events`, that means at most one row per `eventName`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`eventName` TEXT NOT NULL, `count` INTEGER, `first_used` INTEGER, `last_used` INTEGER, `timestamps` TEXT, `properties` TEXT, PRIMARY KEY(`eventName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attributes` (`attributeName` TEXT NOT NULL, `attribute_value` TEXT, PRIMARY KEY(`attributeName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_data` (`clientElementId` TEXT NOT NULL, `widgetData` TEXT, `lastUpdated` INTEGER, PRIMARY KEY(`clientElementId`))");
        // `init_data` and `stored_events` use `AUTOINCREMENT` integer keys, so each insert gets a
        // new id rather than replacing a row by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `init_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initData` TEXT, `lastInitTime` INTEGER, `ttl` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `storyview` (`storyId` TEXT NOT NULL, `last_viewed_slide_index` INTEGER, `lastUpdated` INTEGER, PRIMARY KEY(`storyId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stored_events` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT, `eventProperties` TEXT, `timestamp` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema's identity hash. This value must equal the first hash passed to
        // `RoomOpenHelper`, or opening the file is treated as a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a116ace0a906de2493090886c77e5b3a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // There are no foreign keys between the tables, so the drop order does not matter.
        // `room_master_table` is not dropped here.
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        _db.execSQL("DROP TABLE IF EXISTS `attributes`");
        _db.execSQL("DROP TABLE IF EXISTS `widget_data`");
        _db.execSQL("DROP TABLE IF EXISTS `init_data`");
        _db.execSQL("DROP TABLE IF EXISTS `storyview`");
	    _db.execSQL("DROP TABLE IF EXISTS `stored_events`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // `mCallbacks` holds the callbacks registered on the database builder and may be null when
        // none were added. This `onCreate` runs only when the database file is first created.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is recorded and change tracking is set up before user callbacks run.
        // That way, a callback that queries or observes tables finds both already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before a migration runs. This schema declares
        // no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // For each table, this builds the expected columns and compares them with what
        // `TableInfo.read` finds in the file; any difference throws `IllegalStateException` and
        // opening fails. Each `Column` takes a name, a type, a not-null flag and a primary-key
        // position (1 for the single key column, 0 otherwise). For example, if a migration left
        // `events.count` as TEXT, the comparison fails and both layouts appear in the message.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(6);
        _columnsEvents.put("eventName", new TableInfo.Column("eventName", "TEXT", true, 1));
        _columnsEvents.put("count", new TableInfo.Column("count", "INTEGER", false, 0));
        _columnsEvents.put("first_used", new TableInfo.Column("first_used", "INTEGER", false, 0));
        _columnsEvents.put("last_used", new TableInfo.Column("last_used", "INTEGER", false, 0));
        _columnsEvents.put("timestamps", new TableInfo.Column("timestamps", "TEXT", false, 0));
        _columnsEvents.put("properties", new TableInfo.Column("properties", "TEXT", false, 0));
        // No table has foreign keys or indices, so every expected set is empty. An index added by
        // a migration would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        if (! _infoEvents.equals(_existingEvents)) {
          throw new IllegalStateException("Migration didn't properly handle events(so.plotline.insights.Database.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsAttributes = new HashMap<String, TableInfo.Column>(2);
        _columnsAttributes.put("attributeName", new TableInfo.Column("attributeName", "TEXT", true, 1));
        _columnsAttributes.put("attribute_value", new TableInfo.Column("attribute_value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttributes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttributes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttributes = new TableInfo("attributes", _columnsAttributes, _foreignKeysAttributes, _indicesAttributes);
        final TableInfo _existingAttributes = TableInfo.read(_db, "attributes");
        if (! _infoAttributes.equals(_existingAttributes)) {
          throw new IllegalStateException("Migration didn't properly handle attributes(so.plotline.insights.Database.Attribute).\n"
                  + " Expected:\n" + _infoAttributes + "\n"
                  + " Found:\n" + _existingAttributes);
        }
        final HashMap<String, TableInfo.Column> _columnsWidgetData = new HashMap<String, TableInfo.Column>(3);
        _columnsWidgetData.put("clientElementId", new TableInfo.Column("clientElementId", "TEXT", true, 1));
        _columnsWidgetData.put("widgetData", new TableInfo.Column("widgetData", "TEXT", false, 0));
        _columnsWidgetData.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetData = new TableInfo("widget_data", _columnsWidgetData, _foreignKeysWidgetData, _indicesWidgetData);
        final TableInfo _existingWidgetData = TableInfo.read(_db, "widget_data");
        if (! _infoWidgetData.equals(_existingWidgetData)) {
          throw new IllegalStateException("Migration didn't properly handle widget_data(so.plotline.insights.Database.WidgetData).\n"
                  + " Expected:\n" + _infoWidgetData + "\n"
                  + " Found:\n" + _existingWidgetData);
        }
        final HashMap<String, TableInfo.Column> _columnsInitData = new HashMap<String, TableInfo.Column>(4);
        // `id` is expected to be not-null with key position 1, matching its `INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL` declaration.
        _columnsInitData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsInitData.put("initData", new TableInfo.Column("initData", "TEXT", false, 0));
        _columnsInitData.put("lastInitTime", new TableInfo.Column("lastInitTime", "INTEGER", false, 0));
        _columnsInitData.put("ttl", new TableInfo.Column("ttl", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInitData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInitData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInitData = new TableInfo("init_data", _columnsInitData, _foreignKeysInitData, _indicesInitData);
        final TableInfo _existingInitData = TableInfo.read(_db, "init_data");
        if (! _infoInitData.equals(_existingInitData)) {
          throw new IllegalStateException("Migration didn't properly handle init_data(so.plotline.insights.Database.InitData).\n"
                  + " Expected:\n" + _infoInitData + "\n"
                  + " Found:\n" + _existingInitData);
        }
        final HashMap<String, TableInfo.Column> _columnsStoryView = new HashMap<String, TableInfo.Column>(3);
        _columnsStoryView.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 1));
        _columnsStoryView.put("last_viewed_slide_index", new TableInfo.Column("last_viewed_slide_index", "INTEGER", false, 0));
        _columnsStoryView.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoryView = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoryView = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoryView = new TableInfo("storyview", _columnsStoryView, _foreignKeysStoryView, _indicesStoryView);
        final TableInfo _existingStoryView = TableInfo.read(_db, "storyview");
        if (! _infoStoryView.equals(_existingStoryView)) {
          throw new IllegalStateException("Migration didn't properly handle storyview(so.plotline.insights.Database.StoryView).\n"
                  + " Expected:\n" + _infoStoryView + "\n"
                  + " Found:\n" + _existingStoryView);
        }
          // `stored_events` is the last table checked. A new table needs its own block here as
          // well as in `createAllTables`.
          final HashMap<String, TableInfo.Column> _columnsStoredEvents = new HashMap<String, TableInfo.Column>(4);
          _columnsStoredEvents.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1));
          _columnsStoredEvents.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0));
          _columnsStoredEvents.put("eventProperties", new TableInfo.Column("eventProperties", "TEXT", false, 0));
          _columnsStoredEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
          final HashSet<TableInfo.ForeignKey> _foreignKeysStoredEvents = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesStoredEvents = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoStoredEvents = new TableInfo("stored_events", _columnsStoredEvents, _foreignKeysStoredEvents, _indicesStoredEvents);
          final TableInfo _existingStoredEvents = TableInfo.read(_db, "stored_events");
          if (! _infoStoredEvents.equals(_existingStoredEvents)) {
              throw new IllegalStateException("Migration didn't properly handle stored_events(so.plotline.insights.Database.StoredEvent).\n"
                      + " Expected:\n" + _infoStoredEvents + "\n"
                      + " Found:\n" + _existingStoredEvents);
          }
      }
    }, "a116ace0a906de2493090886c77e5b3a", "01fc0b09daf110a4d2b96e790c43f536");
    // The SQLite configuration reuses Room's context and database file name. The factory chosen on
    // the builder then creates the actual helper, with the callback wired in.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names listed here are the tables whose writes the tracker can report to observers, so
    // they must match the created table names exactly.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "events","attributes","widget_data","init_data","storyview", "stored_events");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running all six deletes in one transaction means a failure partway through leaves every
      // table unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `attributes`");
      _db.execSQL("DELETE FROM `widget_data`");
      _db.execSQL("DELETE FROM `init_data`");
      _db.execSQL("DELETE FROM `storyview`");
      _db.execSQL("DELETE FROM `stored_events`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint copies the deletions into the main file, and `VACUUM` then shrinks
      // it. `VACUUM` is skipped while an enclosing transaction is still open, because SQLite
      // rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EventDao eventDao() {
    // The fast path returns the cached DAO without locking. The second null check inside the lock
    // ensures that two racing threads still end up sharing a single instance.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public WidgetDataDao widgetDataDao() {
    if (_widgetDataDao != null) {
      return _widgetDataDao;
    } else {
      synchronized(this) {
        if(_widgetDataDao == null) {
          _widgetDataDao = new WidgetDataDao_Impl(this);
        }
        return _widgetDataDao;
      }
    }
  }

  @Override
  public InitDataDao initDataDao() {
    if (_initDataDao != null) {
      return _initDataDao;
    } else {
      synchronized(this) {
        if(_initDataDao == null) {
          _initDataDao = new InitDataDao_Impl(this);
        }
        return _initDataDao;
      }
    }
  }

  @Override
  public StoryViewDao storyViewDao() {
    // Same lazy, locked, single-instance creation as `eventDao`.
    if (_storyViewDao != null) {
      return _storyViewDao;
    } else {
      synchronized(this) {
        if(_storyViewDao == null) {
          _storyViewDao = new o.StoryViewDao(this);
        }
        return _storyViewDao;
      }
    }
  }

  @Override
  public AttributeDao attributeDao() {
    // Same lazy, locked, single-instance creation as `eventDao`.
    if (_attributeDao != null) {
      return _attributeDao;
    } else {
      synchronized(this) {
        if(_attributeDao == null) {
          _attributeDao = new o.AttributeDao(this);
        }
        return _attributeDao;
      }
    }
  }
  
    @Override
    public StoredEventDao storedEventDao() {
        // Same lazy, locked, single-instance creation as `eventDao`, for the `stored_events`
        // table.
        if (_storedEventDao != null) {
            return _storedEventDao;
        } else {
            synchronized(this) {
                if(_storedEventDao == null) {
                    _storedEventDao = new StoredEventDao_Impl(this);
                }
                return _storedEventDao;
            }
        }
    }
    
}
