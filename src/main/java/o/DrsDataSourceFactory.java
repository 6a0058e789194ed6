/*
 * Dagger factory that builds the events data source on request by passing the module provider's
 * current instance to EventsModule.
 */
package o;

import com.dream.sports.events.di.EventsModule;
import common.ModuleProviderImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Binding factory of EventsModule.provideDrsDataSource: the events data source from the module provider. */
public final class DrsDataSourceFactory implements dagger.internal.Factory {
    private final EventsModule module;
    private final Provider<ModuleProviderImpl> moduleProvider;

    public DrsDataSourceFactory(EventsModule module, Provider<ModuleProviderImpl> moduleProvider) {
        this.module = module;
        this.moduleProvider = moduleProvider;
    }

    @Override
    public EventsRepository get() {
        // Each call asks the provider and the module again; a null from the module throws instead
        // of being handed on.
        return Preconditions.checkNotNullFromProvides(module.provideDrsDataSource(moduleProvider.get()));
    }

    public static DrsDataSourceFactory create(EventsModule module, Provider<ModuleProviderImpl> moduleProvider) {
        return new DrsDataSourceFactory(module, moduleProvider);
    }
}
