/*
 * Creates and migrates the two cache tables on top of SQLCipher's open helper: channels keyed by
 * channel_url, and messages keyed by channel_url, message_id and request_id. The database name and
 * version come from the DBInitHandler, which is also told of each lifecycle step. The helper calls
 * onConfigure first, then onCreate for a new file or onUpgrade for an older version, then onOpen.
 * Each of these steps logs and notifies the handler.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.pref.LocalCachePrefs;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

public class SqlcipherDatabaseHelper extends SQLiteOpenHelper {
   private final DBInitHandler handler;

   public SqlcipherDatabaseHelper(Context context, DBInitHandler handler, String password, int minimumSupportedVersion, DatabaseErrorHandler errorHandler, SQLiteDatabaseHook hook, boolean enableWriteAheadLogging) {
      // The name and version are read from the handler, and the password becomes the encryption
      // key.
      super(context.getApplicationContext(), handler.getDbName(), password, null, handler.getDbVersion(), minimumSupportedVersion, errorHandler, hook, enableWriteAheadLogging);
      this.handler = handler;
   }

   public final DBInitHandler getHandler() {
      return this.handler;
   }

   public void onCreate(SQLiteDatabase db) {
      Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()");
      this.handler.onCreate();
      // The message table already includes notification_message_status, so a new install needs
      // none of onUpgrade's steps.
      db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
      db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
   }

   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
      this.handler.onUpgrade(oldVersion, newVersion);
      // With oldVersion 4004 both tables are dropped and rebuilt; with 4005 the status column is
      // added and feed rows are deleted; with 4006 or later nothing changes. The branches are
      // exclusive, so versions below 4005 get the column through the rebuilt schema.
      if (oldVersion < 4005) {
         this.clearAndRecreateDataBase(db);
      } else if (oldVersion < 4006) {
         this.addMessageStatus(db);
         this.deleteAllFeedNotifications(db);
      }

   }

   @Override
   public void onConfigure(SQLiteDatabase db) {
      super.onConfigure(db);
      Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()");
      // Turns write-ahead logging off on each connection before the create, upgrade and open steps
      // run.
      db.disableWriteAheadLogging();
   }

   @Override
   public void onOpen(SQLiteDatabase db) {
      super.onOpen(db);
      Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()");
      // Reported after super.onOpen, by which point onCreate or onUpgrade has already shaped the
      // tables.
      this.handler.onOpened();
   }

   /**
    * Drops each table before recreating it, so both take the current schema; all cached channels
    * and messages are lost.
    */
   private final void clearAndRecreateDataBase(SQLiteDatabase database) {
      database.execSQL("DROP TABLE IF EXISTS sendbird_channel_table");
      database.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
      database.execSQL("DROP TABLE IF EXISTS sendbird_message_table;");
      database.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
      // Also clears the channel sync data kept in LocalCachePrefs, alongside the emptied tables.
      LocalCachePrefs.INSTANCE.removeChannelSyncData();
   }

   private final void addMessageStatus(SQLiteDatabase database) {
      // Adds the column that onCreate already defines, for databases created before it existed;
      // existing rows get 'NONE'.
      database.execSQL("ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'");
   }

   private final void deleteAllFeedNotifications(SQLiteDatabase database) {
      // Deletes every row whose channel_type equals ChannelType.FEED's value; that value is
      // inlined in quotes, so no where-arguments are passed.
      database.delete("sendbird_message_table", "channel_type = '" + ChannelType.FEED.getValue() + '\'', null);
   }
}
