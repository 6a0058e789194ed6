/*
 * Dagger factory whose get returns the event data provider made by the network module on each
 * call.
 */
package o;

import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.model.IEventDataProvider;

public final class EventDataProviderFactory implements dagger.internal.Factory {
    private final NetworkModule module;

    @Override
    public Object get() {
        return getEventDataProvider();
    }

    public EventDataProviderFactory(NetworkModule module) {
        this.module = module;
    }

    public IEventDataProvider getEventDataProvider() {
        return provideEventDataProvider(this.module);
    }

    public static EventDataProviderFactory create(NetworkModule module) {
        return new EventDataProviderFactory(module);
    }

    /**
     * checkNotNullFromProvides throws if the module returns null instead of a provider.
     */
    public static IEventDataProvider provideEventDataProvider(NetworkModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEventDataProvider());
    }
}
