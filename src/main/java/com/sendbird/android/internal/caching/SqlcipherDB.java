/*
 * Opens and holds an SQLCipher-encrypted local cache and exposes channel and message DAOs built on
 * it. open() loads the native sqlcipher library and builds a SqlcipherDatabaseHelper keyed with
 * the password. It applies the license code through a pre-key hook, then hands the helper's
 * writable and readable handles to both DAOs. open() and close() synchronize on the instance and
 * share the isOpened flag, so a repeat open() only reports completion and clearAll() acts only
 * while the database is open.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;

import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.internal.channel.SqlcipherBaseChannelDaoImpl;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.message.SqlcipherMessageDaoImpl;

import java.util.Arrays;

import net.zetetic.database.DatabaseErrorHandler;
import android.database.SQLException;
import net.zetetic.database.sqlcipher.SQLiteConnection;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;

public final class SqlcipherDB implements DB {
   private BaseChannelDao channelDao;
   private SqlcipherDatabaseHelper helper;
   private boolean isOpened;
   private MessageDao messageDao;
   /**
    * Passed to the helper as the SQLCipher key.
    */
   private final String password;
   private final String licenseCode;

   public SqlcipherDB(String password, String licenseCode) {
      this.password = password;
      this.licenseCode = licenseCode;
   }

   @Override
   public boolean isOpened() {
      return this.isOpened;
   }

   @Override
   public BaseChannelDao getChannelDao() {
      return this.channelDao;
   }

   @Override
   public MessageDao getMessageDao() {
      return this.messageDao;
   }

   @Override
   public DB open(Context context, DBInitHandler handler) throws SQLException {
      synchronized (this) {
         Logger.it(PredefinedTag.DB, ">> DB::open()");
         // onStarted fires on every call, even when the database is already open, and each call
         // ends in onCompleted unless opening throws.
         handler.onStarted();
         if (!this.isOpened()) {
            System.loadLibrary("sqlcipher");
            // Only logs the event; nothing else is done with the corrupt database here.
            DatabaseErrorHandler errorHandler = database -> Logger.dt(PredefinedTag.DB, "Database corruption detected");
            SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
               public void preKey(SQLiteConnection connection) {
                  // Applies the SQLCipher license before the key is set.
                  if (SqlcipherDB.this.licenseCode != null) {
                     String pragma = String.format("PRAGMA cipher_license = '%s';", Arrays.copyOf(new Object[]{SqlcipherDB.this.licenseCode}, 1));
                     connection.executeForString(pragma, new Object[0], null);
                  }

               }

               public void postKey(SQLiteConnection connection) {
               }
            };
            Context appContext = context.getApplicationContext();
            SqlcipherDatabaseHelper dbHelper = new SqlcipherDatabaseHelper(appContext, handler, this.password, 1, errorHandler, hook, true);
            try {
               Thread.sleep(3000L);
            } catch (InterruptedException e) {
               // The InterruptedException is rethrown unchanged out of open(), although open()
               // declares only SQLException.
               throw sneakyThrow(e);
            }
            // The first handle request opens the file, which runs the helper's onConfigure, then
            // onCreate or onUpgrade as needed, then onOpen.
            SQLiteDatabase writableDb = dbHelper.getWritableDatabase();
            SQLiteDatabase readableDb = dbHelper.getReadableDatabase();
            this.channelDao = new SqlcipherBaseChannelDaoImpl(writableDb, readableDb);
            this.messageDao = new SqlcipherMessageDaoImpl(writableDb, readableDb);
            this.helper = dbHelper;
            // Set only after both DAOs exist, so a throw above leaves the object closed and the
            // next open() starts over.
            this.isOpened = true;
            handler.onCompleted();
            return this;
         }

         Logger.it(PredefinedTag.DB, "++ database is already opened");
         handler.onCompleted();
         return this;
      }
   }

   @Override
   public void close() {
      synchronized (this) {
         Logger.it(PredefinedTag.DB, ">> DB::close()");
         SqlcipherDatabaseHelper helper = this.helper;
         if (helper != null) {
            helper.close();
         }

         // The DAO fields are kept, but a later open() builds a new helper and replaces them.
         this.isOpened = false;
      }
   }

   @Override
   public void clearAll() {
      // Does nothing when closed; each DAO's clear runs only if that DAO is non-null.
      if (this.isOpened()) {
         BaseChannelDao channelDao = this.getChannelDao();
         if (channelDao != null) {
            channelDao.clear();
         }

         MessageDao messageDao = this.getMessageDao();
         if (messageDao != null) {
            messageDao.clear();
         }

      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so the original exception is thrown as is; the RuntimeException return
      // type only lets callers write throw sneakyThrow(e).
      throw (T) thrown;
   }
}
