package o;

import com.dream.sports.events.di.EventsModule;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrientationFactory implements Factory {
    private final Provider<measureChildBeforeLayout> provider;
    private final EventsModule module;

    public static getOrientation provideOrientation(EventsModule eventsModule, measureChildBeforeLayout dependency) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(eventsModule.$values(dependency));
    }

    public OrientationFactory(EventsModule eventsModule, Provider<measureChildBeforeLayout> provider) {
        this.module = eventsModule;
        this.provider = provider;
    }

    @Override
    public getOrientation get() {
        return provideOrientation(this.module, this.provider.get());
    }

    public static OrientationFactory create(EventsModule eventsModule, Provider<measureChildBeforeLayout> provider) {
        return new OrientationFactory(eventsModule, provider);
    }
}
