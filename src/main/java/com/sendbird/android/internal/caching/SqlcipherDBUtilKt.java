/*
 * Runs a callback inside an SQLCipher transaction and returns its result; the transaction commits
 * only if the callback returns normally, otherwise endTransaction rolls it back and the exception
 * propagates.
 */
package com.sendbird.android.internal.caching;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import kotlin.jvm.functions.Function0;

public final class SqlcipherDBUtilKt {
   public static final <T> T cipherTransaction(SQLiteDatabase database, Function0<? extends T> runnable) {
      T result;
      try {
         database.beginTransaction();
         result = runnable.invoke();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      return result;
   }
}
