/*
 * Keeps a local SQLite cache. open() builds a PlainDatabaseHelper, takes its writable and readable
 * databases, and creates the channel and message DAOs over both, recording the helper and an
 * opened flag. open() and close() lock on this instance so they do not interleave. clearAll() does
 * not lock and acts only while the flag is set. The DAOs stay reachable through their getters
 * after close().
 */
package com.sendbird.android.internal.caching;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.internal.channel.BaseChannelDaoImpl;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.message.MessageDaoImpl;

public class PlainDB implements DB {
    private BaseChannelDao channelDao;
    /**
     * Set true only after both DAOs are built, and reset by close().
     */
    private boolean isOpened;
    private MessageDao messageDao;
    private PlainDatabaseHelper helper;
    @Override
    public boolean isOpened() {
        return this.isOpened;
    }

    public void setOpened$sendbird_release(boolean opened) {
        this.isOpened = opened;
    }

    @Override
    public BaseChannelDao getChannelDao() {
        return this.channelDao;
    }

    public void setChannelDao$sendbird_release(BaseChannelDao baseChannelDao) {
        this.channelDao = baseChannelDao;
    }

    @Override
    public MessageDao getMessageDao() {
        return this.messageDao;
    }

    public void setMessageDao$sendbird_release(MessageDao messageDao) {
        this.messageDao = messageDao;
    }

    @Override
    public DB open(Context context, DBInitHandler handler) throws SQLException {
        DB db;
        DB db2;
        synchronized (this) {
            Logger.it(PredefinedTag.DB, ">> DB::open(), isOpened: " + isOpened());
            // Called on both paths, before any opening work, even when the database is already
            // open.
            handler.onStarted();
            if (!isOpened()) {
                PlainDatabaseHelper databaseHelper = createDatabaseHelper(context, handler);
                // getWritableDatabase runs onConfigure, onCreate or onUpgrade and onOpen on the
                // helper as needed. An SQLException here leaves isOpened false, skips onCompleted
                // and propagates.
                SQLiteDatabase writer = databaseHelper.getWritableDatabase();
                SQLiteDatabase reader = databaseHelper.getReadableDatabase();
                setChannelDao$sendbird_release(new BaseChannelDaoImpl(writer, reader));
                setMessageDao$sendbird_release(new MessageDaoImpl(writer, reader));
                this.helper = databaseHelper;
                setOpened$sendbird_release(true);
                handler.onCompleted();
                db2 = this;
            } else {
                Logger.it(PredefinedTag.DB, "++ database is already opened");
                handler.onCompleted();
                db2 = this;
            }
            db = db2;
        }
        return db;
    }

    @Override
    public void close() {
        synchronized (this) {
            Logger.it(PredefinedTag.DB, ">> DB::close()");
            // The helper is closed but kept; the next open() replaces it along with both DAOs.
            if (this.helper != null) {
                PlainDatabaseHelper plainDatabaseHelper = this.helper;
                if (plainDatabaseHelper != null) {
                    plainDatabaseHelper.close();
                }
            }
            setOpened$sendbird_release(false);
        }
    }

    @Override
    public void clearAll() {
        // Returns silently on a closed database; each DAO is null-checked before clearing.
        if (!isOpened()) {
            return;
        }
        BaseChannelDao channelDao = getChannelDao();
        if (channelDao != null) {
            channelDao.clear();
        }
        MessageDao messageDao = getMessageDao();
        if (messageDao == null) {
            return;
        }
        messageDao.clear();
    }

    /**
     * Public and non-final so a subclass can supply a different helper.
     */
    public PlainDatabaseHelper createDatabaseHelper(Context context, DBInitHandler handler) {
        return new PlainDatabaseHelper(context, handler);
    }
}
