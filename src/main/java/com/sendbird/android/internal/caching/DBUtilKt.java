/*
 * Runs a function in one SQLite transaction and returns its result.
 */
package com.sendbird.android.internal.caching;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function0;

public final class DBUtilKt {
    public static final <T> T transaction(SQLiteDatabase database, Function0<? extends T> runnable) {
        try {
            database.beginTransaction();
            T t = runnable.invoke();
            // Skipped when invoke throws, so the finally block's endTransaction rolls back instead
            // of committing.
            database.setTransactionSuccessful();
            return t;
        } finally {
            database.endTransaction();
        }
    }
}
