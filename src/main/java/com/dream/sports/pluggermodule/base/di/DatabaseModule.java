/*
 * Dagger module that holds an Android Context and passes it to a new DatabaseInjector on each
 * call. It also supplies a default-configured Gson, and both providers build fresh objects per
 * call.
 */
package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;
import common.DatabaseInjector;

public final class DatabaseModule {
    private final Context context;

    public DatabaseModule(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Provides
    public final DatabaseInjector provideDatabaseInjector() {
        return new DatabaseInjector(this.context);
    }

    @Provides
    public final Gson provideGson() {
        return new Gson();
    }
}
