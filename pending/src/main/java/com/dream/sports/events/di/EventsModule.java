package com.dream.sports.events.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;
import common.EventsConfig;
import common.EventsConfigProvider;
import common.DrsDataSource;
import common.DrsDataSourceImpl;
import common.EventsGlobalPropsManager;
import common.EventsMediator;
import common.EventsTracker;
import common.EventsTrackerImpl;
import common.ModuleProvider;
import common.ModuleProviderImpl;

/**
 * Dagger module for the events graph; it holds the core client and config so every provider shares
 * the same instances.
 */
public final class EventsModule {
    public EventsModule(CoreClient coreClient, EventsConfigProvider config) {
        Intrinsics.checkNotNullParameter(coreClient, "coreClient");
        Intrinsics.checkNotNullParameter(config, "config");
        this.coreClient = coreClient;
        this.config = config;
    }

    private final CoreClient coreClient;
    private final EventsConfigProvider config;

    @Provides
    public final ModuleProvider provideModuleProvider() {
        // The config provider is cast to EventsConfig, so a provider that is not also an
        // EventsConfig fails here with ClassCastException.
        return new ModuleProviderImpl(coreClient, (EventsConfig) config);
    }

    @Provides
    public final DrsDataSource provideDrsDataSource(ModuleProvider moduleProvider) {
        Intrinsics.checkNotNullParameter(moduleProvider, "moduleProvider");
        return new DrsDataSourceImpl(moduleProvider);
    }

    /**
     * The mediator depends on the data source, the global props manager and the module provider;
     * Dagger builds all three before this runs.
     */
    @Provides
    public final EventsMediator provideMediator(DrsDataSource drsDataSource,
                                                ModuleProvider moduleProvider,
                                                EventsGlobalPropsManager eventsGlobalPropsManager) {
        Intrinsics.checkNotNullParameter(drsDataSource, "drsDataSource");
        Intrinsics.checkNotNullParameter(moduleProvider, "moduleProvider");
        Intrinsics.checkNotNullParameter(eventsGlobalPropsManager, "eventsGlobalPropsManager");
        // The argument order differs from this method's parameter order: the props manager comes
        // second, the module provider third.
        return new EventsMediator(drsDataSource, eventsGlobalPropsManager, moduleProvider);
    }

    @Provides
    public final EventsGlobalPropsManager provideEventsGlobalPropsManager(DrsDataSource drsDataSource) {
        Intrinsics.checkNotNullParameter(drsDataSource, "drsDataSource");
        // The same cast as the module provider's applies here, so both need an EventsConfig.
        return new EventsGlobalPropsManager(drsDataSource, (EventsConfig) this.config);
    }

    @Provides
    public final EventsTracker provideEventsTracker(EventsMediator mediator) {
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        return new EventsTrackerImpl(mediator);
    }
}
