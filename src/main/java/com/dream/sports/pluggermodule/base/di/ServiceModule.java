/*
 * Dagger module that exposes the Android Context it was built with as a binding. It also provides
 * the Database taken from whatever DatabaseInjector the graph supplies, and DatabaseModule is one
 * source of such an injector.
 */
package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;
import common.Database;
import common.DatabaseInjector;

public final class ServiceModule {
    private final Context context;

    public ServiceModule(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Provides
    public final Context provideContext() {
        return this.context;
    }

    @Provides
    public final Database provideDatabase(DatabaseInjector databaseInjector) {
        Intrinsics.checkNotNullParameter(databaseInjector, "databaseInjector");
        return databaseInjector.getDatabase();
    }
}
