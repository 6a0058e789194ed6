/*
 * Builds InjectedService objects through nine injected providers. Each call to get or
 * provideInstance pulls one value from every provider and passes them to newInstance in a fixed
 * order: context, settings, storage, client, mapper, repository, scheduler, logger, dispatcher.
 * The static create method only wraps the constructor, and newInstance builds a service directly
 * from values that are already resolved, with no providers involved.
 */
package app;

import javax.inject.Provider;

public final class InjectedServiceFactory implements dagger.internal.Factory {
    private final Provider<ServiceSettings> settingsProvider;
    private final Provider<ServiceStorage> storageProvider;
    private final Provider<ServiceScheduler> schedulerProvider;
    private final Provider<ServiceClient> clientProvider;
    private final Provider<ServiceMapper> mapperProvider;
    private final Provider<ServiceLogger> loggerProvider;
    private final Provider<ServiceRepository> repositoryProvider;
    private final Provider<ServiceContext> contextProvider;
    private final Provider<ServiceDispatcher> dispatcherProvider;

    /**
     * The parameters follow the service constructor's order, not the order the fields are declared
     * in, so callers must pass context first and dispatcher last.
     */
    public InjectedServiceFactory(Provider<ServiceContext> provider, Provider<ServiceSettings> provider2, Provider<ServiceStorage> provider3, Provider<ServiceClient> provider4, Provider<ServiceMapper> provider5, Provider<ServiceRepository> provider6, Provider<ServiceScheduler> provider7, Provider<ServiceLogger> provider8, Provider<ServiceDispatcher> provider9) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.storageProvider = provider3;
        this.clientProvider = provider4;
        this.mapperProvider = provider5;
        this.repositoryProvider = provider6;
        this.schedulerProvider = provider7;
        this.loggerProvider = provider8;
        this.dispatcherProvider = provider9;
    }

    public static InjectedServiceFactory create(Provider<ServiceContext> provider, Provider<ServiceSettings> provider2, Provider<ServiceStorage> provider3, Provider<ServiceClient> provider4, Provider<ServiceMapper> provider5, Provider<ServiceRepository> provider6, Provider<ServiceScheduler> provider7, Provider<ServiceLogger> provider8, Provider<ServiceDispatcher> provider9) {
        return new InjectedServiceFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * The Factory interface is used raw here, so get is typed as Object and hands off to the typed
     * provideInstance.
     */
    @Override
    public Object get() {
        return provideInstance();
    }

    public InjectedService provideInstance() {
        // Every provider is queried on each call, so whether a dependency is shared or fresh
        // depends on how each provider behaves, not on this factory.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.storageProvider.get(), this.clientProvider.get(), this.mapperProvider.get(), this.repositoryProvider.get(), this.schedulerProvider.get(), this.loggerProvider.get(), this.dispatcherProvider.get());
    }

    /**
     * Argument positions must match InjectedService's constructor exactly, because two
     * dependencies of the same type would not be caught if they were swapped.
     */
    public static InjectedService newInstance(ServiceContext context, ServiceSettings settings, ServiceStorage storage, ServiceClient client, ServiceMapper mapper, ServiceRepository repository, ServiceScheduler scheduler, ServiceLogger logger, ServiceDispatcher dispatcher) {
        return new InjectedService(context, settings, storage, client, mapper, repository, scheduler, logger, dispatcher);
    }
}
