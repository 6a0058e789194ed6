/*
 * Defines and migrates the SQLite schema for the channel and message cache, taking the database
 * name and version from a DBInitHandler and reporting lifecycle steps back to it. SQLiteOpenHelper
 * calls onConfigure first, which turns off write-ahead logging. It then calls onCreate for a new
 * file or onUpgrade when the stored version is lower, and finally onOpen. Upgrades either rebuild
 * both tables or patch the message table in place.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.pref.LocalCachePrefs;

public class PlainDatabaseHelper extends SQLiteOpenHelper {
    private final DBInitHandler handler;
    public final DBInitHandler getHandler() {
        return this.handler;
    }

    public PlainDatabaseHelper(Context context, DBInitHandler handler) {
        // Stores the application context, not the passed one. Name and version come from the
        // handler, so the handler's version decides whether onUpgrade runs.
        super(context.getApplicationContext(), handler.getDbName(), null, handler.getDbVersion());
        this.handler = handler;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()");
        this.handler.onCreate();
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
        // A row is unique only on the trio channel_url, message_id and request_id, so the same
        // message_id may appear with different request_id values.
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
        this.handler.onUpgrade(oldVersion, newVersion);
        // Example: a stored version of 4003 rebuilds both tables; 4005 adds the status column and
        // drops feed rows; 4006 or higher changes nothing. The rebuild path skips the ALTER
        // because the recreated message table already has notification_message_status, which a
        // second ADD would reject.
        if (oldVersion < 4005) {
            clearAndRecreateDataBase(db);
        } else if (oldVersion < 4006) {
            addMessageStatus(db);
            deleteAllFeedNotifications(db);
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()");
        db.disableWriteAheadLogging();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()");
        this.handler.onOpened();
    }

    private final void clearAndRecreateDataBase(SQLiteDatabase database) {
        // These CREATE statements must stay identical to onCreate's, since upgraded and fresh
        // databases have to end with the same schema.
        database.execSQL("DROP TABLE IF EXISTS sendbird_channel_table");
        database.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
        database.execSQL("DROP TABLE IF EXISTS sendbird_message_table;");
        database.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
        // Channel sync data kept in preferences is cleared too, so it does not describe rows that
        // were just dropped.
        LocalCachePrefs.INSTANCE.removeChannelSyncData();
    }

    private final void addMessageStatus(SQLiteDatabase database) {
        // Valid only while the column is absent; onUpgrade calls it only when the old version is
        // exactly 4005.
        database.execSQL("ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'");
    }

    private final void deleteAllFeedNotifications(SQLiteDatabase database) {
        // The where clause quotes the FEED type's string value inline and passes no arguments,
        // removing every cached message of feed channels.
        database.delete("sendbird_message_table", "channel_type = '" + ChannelType.FEED.getValue() + '\'', null);
    }
}
