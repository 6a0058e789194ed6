/*
 * Dagger factory that calls EventsModule.provideModuleProvider afresh on every get, without
 * caching.
 */
package o;

import com.dream.sports.events.di.EventsModule;
import common.ModuleProviderImpl;
import dagger.internal.Preconditions;

/** Binding factory of EventsModule.provideModuleProvider (used by EventsComponentImpl). */
public final class ModuleProviderFactory implements dagger.internal.Factory {
    private final EventsModule module;

    public ModuleProviderFactory(EventsModule module) {
        this.module = module;
    }

    @Override
    public ModuleProviderImpl get() {
        // checkNotNullFromProvides makes a null from the provides method throw rather than be
        // returned.
        return Preconditions.checkNotNullFromProvides(module.provideModuleProvider());
    }

    public static ModuleProviderFactory create(EventsModule module) {
        return new ModuleProviderFactory(module);
    }
}
