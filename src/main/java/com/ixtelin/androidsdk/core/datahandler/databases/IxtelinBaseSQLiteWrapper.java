package com.ixtelin.androidsdk.core.datahandler.databases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of the SQLite databases that plugins hand to the SDK; subclasses create and upgrade their
 * tables.
 */
public abstract class IxtelinBaseSQLiteWrapper extends SQLiteOpenHelper {
    protected IxtelinBaseSQLiteWrapper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public abstract void onCreate(SQLiteDatabase db);

    @Override
    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
