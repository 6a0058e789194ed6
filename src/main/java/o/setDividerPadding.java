package o;

import com.dream.sports.events.di.EventsModule;
import common.ModuleProviderImpl;
import dagger.internal.Preconditions;

/** Binding factory of EventsModule.provideModuleProvider (used by EventsComponentImpl). */
public final class setDividerPadding implements dagger.internal.Factory {
    private final EventsModule module;

    public setDividerPadding(EventsModule module) {
        this.module = module;
    }

    @Override
    public ModuleProviderImpl get() {
        return Preconditions.checkNotNullFromProvides(module.provideModuleProvider());
    }

    public static setDividerPadding valueOf(EventsModule module) {
        return new setDividerPadding(module);
    }
}
