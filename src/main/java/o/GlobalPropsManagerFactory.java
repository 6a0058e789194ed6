/*
 * Builds a GlobalPropsManager for Dagger on each get call. It pulls an EventsRepository from its
 * provider and hands it to EventsModule.provideEventsGlobalPropsManager.
 */
package o;

import com.dream.sports.events.di.EventsModule;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Binding factory of EventsModule.provideEventsGlobalPropsManager. */
public final class GlobalPropsManagerFactory implements dagger.internal.Factory {
    private final EventsModule module;
    private final Provider<EventsRepository> dataSource;

    public GlobalPropsManagerFactory(EventsModule module, Provider<EventsRepository> dataSource) {
        this.module = module;
        this.dataSource = dataSource;
    }

    @Override
    public GlobalPropsManager get() {
        // checkNotNullFromProvides throws if the module method returns null, so get never returns
        // null.
        return Preconditions.checkNotNullFromProvides(module.provideEventsGlobalPropsManager(dataSource.get()));
    }

    public static GlobalPropsManagerFactory create(EventsModule module, Provider<EventsRepository> dataSource) {
        return new GlobalPropsManagerFactory(module, dataSource);
    }
}
