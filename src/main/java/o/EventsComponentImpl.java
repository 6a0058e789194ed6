/*
 * Wires the events dependency graph from one EventsModule. Each factory is wrapped in
 * DoubleCheck.provider, so each dependency is created at most once per component and then reused.
 * The module provider is built first, and the data source is built from it. The data source and
 * module provider then feed the global-props manager and the mediator, and the mediator feeds the
 * tracker that getEventsService() returns. Any change to this order has to keep each provider
 * built before the providers that use it.
 */
package o;

import com.dream.sports.events.di.EventsModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import common.EventsTracker;
import common.ModuleProviderImpl;
import javax.inject.Provider;

public final class EventsComponentImpl implements EventsComponent {
    private Provider<EventsTracker> orientationProvider;
    private Provider<ModuleProviderImpl> moduleProvider;
    private Provider<EventsRepository> dataSourceProvider;

    EventsComponentImpl(EventsModule eventsModule, byte marker) {
        this(eventsModule);
    }

    private EventsComponentImpl(EventsModule eventsModule) {
        initialize(eventsModule);
    }

    public static EventsComponent.Builder builder() {
        // The byte argument only selects this constructor; its value is not used.
        return new Builder((byte) 0);
    }

    private void initialize(EventsModule eventsModule) {
        this.moduleProvider = DoubleCheck.provider(ModuleProviderFactory.create(eventsModule));
        this.dataSourceProvider = DoubleCheck.provider(DrsDataSourceFactory.create(eventsModule, this.moduleProvider));
        this.orientationProvider = DoubleCheck.provider(OrientationFactory.create(eventsModule, DoubleCheck.provider(EventsMediatorFactory.create(eventsModule, this.dataSourceProvider, this.moduleProvider, DoubleCheck.provider(GlobalPropsManagerFactory.create(eventsModule, this.dataSourceProvider))))));
    }

    @Override // o.EventsComponent
    public EventsTracker getEventsService() {
        // Returns the same tracker on every call, because the provider is memoized.
        return this.orientationProvider.get();
    }

    static final class Builder implements EventsComponent.Builder {
        private EventsModule module;

        private Builder() {
        }

        Builder(byte value) {
            this();
        }

        @Override // o.EventsComponent.Builder
        public EventsComponent.Builder eventsModule(EventsModule module) {
            return setModule(module);
        }

        public Builder setModule(EventsModule module) {
            // Throws NullPointerException on a null module, so the module is never stored as null.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override // o.EventsComponent.Builder
        public EventsComponent build() {
            // Throws IllegalStateException if no module was set before build().
            Preconditions.checkBuilderRequirement(this.module, EventsModule.class);
            return new EventsComponentImpl(this.module, (byte) 0);
        }
    }
}
