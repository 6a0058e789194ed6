/*
 * Builds the service object by turning each of five dependency providers into a Lazy with
 * setMipMap.Instrument and passing them, with the module, to ServiceModule.provideService. The
 * constructor and the static create only store the module and providers. Each get call runs the
 * whole path again, since this class caches nothing. valueOf forwards to get, and the static
 * proxyProvideService makes the module call and rejects a null result.
 */
package o;

import dagger.internal.Preconditions;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IEventDataProvider;

import dagger.Lazy;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ServiceModuleServiceFactory implements Factory {
    /**
     * This is the module whose provideService builds every result. It is consulted again on each
     * get rather than once at construction.
     */
    private final ServiceModule module;
    private final Provider<ResultReceiver$MyRunnable> myRunnableProvider;
    private final Provider<IEventDataProvider> eventDataProvider;
    private final Provider<ServiceDependency> serviceDependencyProvider;
    private final Provider<ActivityResultContracts$StartActivityForResult> startActivityProvider;
    private final Provider<ActivityResultContracts$GetContent> getContentProvider;

    public ServiceModuleServiceFactory(ServiceModule module, Provider<ResultReceiver$MyRunnable> provider, Provider<IEventDataProvider> provider2, Provider<ServiceDependency> provider3, Provider<ActivityResultContracts$StartActivityForResult> provider4, Provider<ActivityResultContracts$GetContent> provider5) {
        this.module = module;
        this.myRunnableProvider = provider;
        this.eventDataProvider = provider2;
        this.serviceDependencyProvider = provider3;
        this.startActivityProvider = provider4;
        this.getContentProvider = provider5;
    }

    // Each provider is handed to the module as a lazy wrapper.
    public ActivityResultContracts$OpenDocumentTree get() {
        // New wrappers are made on every call, in the same order as the provideService parameters,
        // so swapping two arguments here would hand the module the wrong dependency.
        return proxyProvideService(this.module, setMipMap.Instrument(this.myRunnableProvider), setMipMap.Instrument(this.eventDataProvider), setMipMap.Instrument(this.serviceDependencyProvider), setMipMap.Instrument(this.startActivityProvider), setMipMap.Instrument(this.getContentProvider));
    }

    /**
     * This is an untyped entry point that only delegates to get, so both return the same object
     * type.
     */
    public Object valueOf() {
        return get();
    }

    public static ServiceModuleServiceFactory create(ServiceModule module, Provider<ResultReceiver$MyRunnable> provider, Provider<IEventDataProvider> provider2, Provider<ServiceDependency> provider3, Provider<ActivityResultContracts$StartActivityForResult> provider4, Provider<ActivityResultContracts$GetContent> provider5) {
        return new ServiceModuleServiceFactory(module, provider, provider2, provider3, provider4, provider5);
    }

    /**
     * It is static so a caller that already holds Lazy values can skip the Provider wrapping. If
     * provideService returns null, checkNotNullFromProvides throws instead of passing the null on.
     */
    public static ActivityResultContracts$OpenDocumentTree proxyProvideService(ServiceModule module, Lazy<ResultReceiver$MyRunnable> lazy, Lazy<IEventDataProvider> lazy2, Lazy<ServiceDependency> lazy3, Lazy<ActivityResultContracts$StartActivityForResult> lazy4, Lazy<ActivityResultContracts$GetContent> lazy5) {
        return Preconditions.checkNotNullFromProvides(module.provideService(lazy, lazy2, lazy3, lazy4, lazy5));
    }
}
