/*
 * Dagger module that wires the events pipeline from a CoreClient and a MeasureConfig. A
 * ModuleProviderImpl built from both supplies the EventsRepository. That repository, the same
 * provider and a GlobalPropsManager go into an EventsMediator, and the EventsTracker handed out
 * wraps that mediator. No provider here carries a scope, so each one constructs or fetches its
 * object on every call.
 */
package com.dream.sports.events.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;
import o.MeasureConfig;
import o.EventsRepository;
import o.GlobalPropsManager;
import o.EventsMediator;
import common.EventsTracker;
import common.EventsTrackerImpl;
import common.ModuleProviderImpl;

public final class EventsModule {
    public EventsModule(CoreClient coreClient, MeasureConfig config) {
        Intrinsics.checkNotNullParameter(coreClient, "coreClient");
        Intrinsics.checkNotNullParameter(config, "config");
        this.coreClient = coreClient;
        this.config = config;
    }

    private final CoreClient coreClient;
    private final MeasureConfig config;

    @Provides
    public final ModuleProviderImpl provideModuleProvider() {
        return new ModuleProviderImpl(coreClient, config);
    }

    @Provides
    public final EventsRepository provideDrsDataSource(ModuleProviderImpl moduleProvider) {
        Intrinsics.checkNotNullParameter(moduleProvider, "moduleProvider");
        return moduleProvider.dataSource();
    }

    @Provides
    public final EventsMediator provideMediator(EventsRepository drsDataSource,
                                                ModuleProviderImpl moduleProvider,
                                                GlobalPropsManager eventsGlobalPropsManager) {
        Intrinsics.checkNotNullParameter(drsDataSource, "drsDataSource");
        Intrinsics.checkNotNullParameter(moduleProvider, "moduleProvider");
        Intrinsics.checkNotNullParameter(eventsGlobalPropsManager, "eventsGlobalPropsManager");
        // The constructor takes the repository, then the props manager, then the module provider,
        // which differs from this method's parameter order.
        return new EventsMediator(drsDataSource, eventsGlobalPropsManager, moduleProvider);
    }

    @Provides
    public final GlobalPropsManager provideEventsGlobalPropsManager(EventsRepository drsDataSource) {
        Intrinsics.checkNotNullParameter(drsDataSource, "drsDataSource");
        // The same cast as the module provider's applies here, so both need an EventsConfig.
        // The tree's GlobalPropsManager keeps the props in memory and takes neither argument.
        return new GlobalPropsManager();
    }

    @Provides
    public final EventsTracker provideEventsTracker(EventsMediator mediator) {
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        // Callers only see the EventsTracker interface, and the mediator behind it comes from
        // provideMediator.
        return new EventsTrackerImpl(mediator);
    }
}
