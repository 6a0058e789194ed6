/*
 * Dagger factory for addOnPictureInPictureModeChangedListener. get() resolves the first provider
 * at once, wraps the other two providers into Lazy handles through setMipMap.Instrument, and hands
 * all three to ConnectionModule.$values. A null result from that module method raises an exception
 * instead of being returned.
 */
package o;

import dagger.internal.Preconditions;
import com.hivemq.client.internal.mqtt.ioc.ConnectionModule;

import dagger.Lazy;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TaskStackBuilder implements Factory {
    private final Provider<isPermissionRevocationEnabledForApp> appProvider;
    private final Provider<removeOnNewIntentListener> firstProvider;
    private final Provider<toPersistableBundle> secondProvider;

    /**
     * Untyped entry point that only calls get(), so each call builds a new value.
     */
    public Object valueOf() {
        return get();
    }

    public TaskStackBuilder(Provider<isPermissionRevocationEnabledForApp> provider, Provider<removeOnNewIntentListener> provider2, Provider<toPersistableBundle> provider3) {
        this.appProvider = provider;
        this.firstProvider = provider2;
        this.secondProvider = provider3;
    }

    public addOnPictureInPictureModeChangedListener get() {
        // Only appProvider is resolved here. The other two providers are passed on as Lazy handles
        // instead of as resolved instances.
        return provide(this.appProvider.get(), setMipMap.Instrument(this.firstProvider), setMipMap.Instrument(this.secondProvider));
    }

    public static TaskStackBuilder create(Provider<isPermissionRevocationEnabledForApp> provider, Provider<removeOnNewIntentListener> provider2, Provider<toPersistableBundle> provider3) {
        // Same result as calling the constructor directly.
        return new TaskStackBuilder(provider, provider2, provider3);
    }

    public static addOnPictureInPictureModeChangedListener provide(isPermissionRevocationEnabledForApp isPermissionRevocationEnabled, Lazy<removeOnNewIntentListener> firstLazy, Lazy<toPersistableBundle> secondLazy) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // method returns null.
        return Preconditions.checkNotNull(ConnectionModule.$values(isPermissionRevocationEnabled, firstLazy, secondLazy), "Cannot return null from a non-@Nullable @Provides method");
    }
}
