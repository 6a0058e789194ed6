/*
 * Dagger factory that yields an EventsTracker from the EventsModule, taking an EventsMediator from
 * the provider on each get. The static provide method lets callers build the tracker directly and
 * throws a provision error if the module returns null.
 */
package o;

import com.dream.sports.events.di.EventsModule;

import common.EventsTracker;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrientationFactory implements Factory {
    private final Provider<EventsMediator> provider;
    private final EventsModule module;

    public static EventsTracker provideOrientation(EventsModule eventsModule, EventsMediator dependency) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(eventsModule.provideEventsTracker(dependency));
    }

    public OrientationFactory(EventsModule eventsModule, Provider<EventsMediator> provider) {
        this.module = eventsModule;
        this.provider = provider;
    }

    @Override
    public EventsTracker get() {
        // Each call asks the provider and the module again, and this factory holds no instance of
        // its own.
        return provideOrientation(this.module, this.provider.get());
    }

    public static OrientationFactory create(EventsModule eventsModule, Provider<EventsMediator> provider) {
        return new OrientationFactory(eventsModule, provider);
    }
}
