/*
 * Dagger-style factory for the result provided by the network module: get delegates to create,
 * which asks both providers for fresh values on each call and hands them to the module.
 */
package o;

import dagger.internal.Preconditions;
import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class ResultFactory implements ValueFactory {
    private final NetworkModule module;
    private final Provider<NotifyCacheManipulator> notifyCacheManipulatorProvider;
    private final Provider<NotifyHelper> notifyHelperProvider;

    @Override
    public Object get() {
        return create();
    }

    public ResultFactory(NetworkModule module, Provider<NotifyCacheManipulator> notifyCacheManipulatorProvider, Provider<NotifyHelper> notifyHelperProvider) {
        this.module = module;
        this.notifyCacheManipulatorProvider = notifyCacheManipulatorProvider;
        this.notifyHelperProvider = notifyHelperProvider;
    }

    public ProvidedResult create() {
        // The providers are read on every call, so whether the returned values are shared depends
        // on those providers.
        return createResult(this.module, this.notifyCacheManipulatorProvider.get(), this.notifyHelperProvider.get());
    }

    public static ResultFactory of(NetworkModule module, Provider<NotifyCacheManipulator> notifyCacheManipulatorProvider, Provider<NotifyHelper> notifyHelperProvider) {
        return new ResultFactory(module, notifyCacheManipulatorProvider, notifyHelperProvider);
    }

    /**
     * Usable without a factory instance; checkNotNullFromProvides throws if the module's provide
     * method returns null, so callers never receive null.
     */
    public static ProvidedResult createResult(NetworkModule module, NotifyCacheManipulator notifyCacheManipulator, NotifyHelper notifyHelper) {
        return Preconditions.checkNotNullFromProvides(module.provideResult(notifyCacheManipulator, notifyHelper));
    }
}
