/*
 * Dagger module that creates a new CoreClient every time its provider is called.
 */
package com.dream.sports.pluggermodule.base.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import dagger.Provides;

public final class CoreModule {
    public CoreModule() {
    }

    @Provides
    public final CoreClient provideCoreClient() {
        return new CoreClient();
    }
}
