/*
 * A Dagger factory that builds an EventsMediator on each get by passing the current value of its
 * three providers to EventsModule.provideMediator.
 */
package o;

import com.dream.sports.events.di.EventsModule;
import common.ModuleProviderImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Binding factory of EventsModule.provideMediator: data source, module provider and props manager. */
public final class EventsMediatorFactory implements dagger.internal.Factory {
    private final EventsModule module;
    /**
     * Providers are held instead of values, so each dependency is resolved only when get runs, not
     * at construction.
     */
    private final Provider<EventsRepository> dataSource;
    private final Provider<ModuleProviderImpl> moduleProvider;
    private final Provider<GlobalPropsManager> propsManager;

    public EventsMediatorFactory(EventsModule module, Provider<EventsRepository> dataSource,
                                             Provider<ModuleProviderImpl> moduleProvider,
                                             Provider<GlobalPropsManager> propsManager) {
        this.module = module;
        this.dataSource = dataSource;
        this.moduleProvider = moduleProvider;
        this.propsManager = propsManager;
    }

    @Override
    public EventsMediator get() {
        // If provideMediator returns null, this throws a NullPointerException instead of handing
        // null to the graph.
        return Preconditions.checkNotNullFromProvides(
                module.provideMediator(dataSource.get(), moduleProvider.get(), propsManager.get()));
    }

    /**
     * The static entry point for generated component code; it only calls the constructor.
     */
    public static EventsMediatorFactory create(EventsModule module, Provider<EventsRepository> dataSource,
                                                           Provider<ModuleProviderImpl> moduleProvider,
                                                           Provider<GlobalPropsManager> propsManager) {
        return new EventsMediatorFactory(module, dataSource, moduleProvider, propsManager);
    }
}
