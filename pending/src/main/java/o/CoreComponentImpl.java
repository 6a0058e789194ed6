/*
 * Dependency-injection component that wires a core client. initialize builds one provider per
 * dependency from the service, database, network and core modules, wrapping each with
 * ProviderCache.cached, and injectInto pulls a value from each provider into a CoreClient.
 * Instances come only from the nested Builder, which requires the service, database and network
 * modules and creates the CoreModule itself. get returns the client supplied by the CoreModule,
 * while inject fills in a client that already exists.
 */
package o;

import android.content.Context;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.CoreModule;
import com.dream.sports.pluggermodule.base.di.DatabaseModule;
import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.base.di.ServiceModule;
import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CoreComponentImpl implements CoreComponent {

    private Provider<CoreClient> clientProvider;

    private Provider<Context> context;

    private Provider<NetworkSettings> widthType;

    private Provider<Gson> gson;

    private Provider<NetworkService> inflateDelegate;

    private Provider<LocalDatabase> selection;

    public static CoreComponent.ComponentBuilder builder() {
        return new Builder((byte) 0);
    }

    private void initialize(CoreModule module, ServiceModule serviceModule, DatabaseModule databaseModule, NetworkModule networkModule) {
        Provider provider = ProviderCache.cached(ContextFactory.create(serviceModule));
        this.context = provider;
        this.selection = ProviderCache.cached(DatabaseFactory.create(databaseModule));
        // Gson comes from the database module, not the network module.
        this.gson = ProviderCache.cached(GsonFactory.create(databaseModule));
        // The network service is built on a chain: the client factory feeds ModuleProvider, which
        // feeds the adapter factory, which feeds the service factory, each stage wrapped with
        // ProviderCache.cached.
        this.inflateDelegate = ProviderCache.cached(NetworkServiceFactory.create(networkModule, ProviderCache.cached(NetworkAdapterFactory.create(networkModule, ProviderCache.cached(ModuleProvider.create(networkModule, ProviderCache.cached(NetworkClientFactory.create(networkModule))))))));
        this.widthType = ProviderCache.cached(NetworkSettingsFactory.create(networkModule));
        this.clientProvider = ProviderCache.cached(ClientProvider.of(module));
    }

    public void injectClient(CoreClient client) {
        injectInto(client);
    }

    /**
     * Each provider's get is called at injection time, in this order, and the same instance is
     * returned so calls can be chained.
     */
    private CoreClient injectInto(CoreClient instance) {
        CoreClientInjector.injectContext(instance, this.context.get());
        CoreClientInjector.injectDatabase(instance, this.selection.get());
        CoreClientInjector.injectGson(instance, this.gson.get());
        CoreClientInjector.injectNetworkService(instance, this.inflateDelegate.get());
        CoreClientInjector.injectNetworkSettings(instance, this.widthType.get());
        return instance;
    }

    @Override
    public CoreClient get() {
        return this.clientProvider.get();
    }

    @Override
    public void inject(Object instance) {
        // Any argument that is not a CoreClient throws ClassCastException here.
        injectClient((CoreClient) instance);
    }

    private CoreComponentImpl(CoreModule module, ServiceModule serviceModule, DatabaseModule databaseModule, NetworkModule networkModule) {
        initialize(module, serviceModule, databaseModule, networkModule);
    }

    /**
     * The byte argument is unused and the call goes straight to the private constructor.
     */
    CoreComponentImpl(CoreModule coreModule, ServiceModule serviceModule, DatabaseModule databaseModule, NetworkModule networkModule, byte b) {
        this(coreModule, serviceModule, databaseModule, networkModule);
    }

    static final class Builder implements CoreComponent.ComponentBuilder {

        private ServiceModule serviceModule;

        private DatabaseModule databaseModule;

        private NetworkModule networkModule;

        private Builder() {
        }

        Builder(byte b) {
            this();
        }

        @Override
        public CoreComponent.ComponentBuilder setServiceModule(ServiceModule module) {
            // Both the set-prefixed interface methods and the plainly named methods store the same
            // field and return this builder.
            return serviceModule(module);
        }

        @Override
        public CoreComponent build() {
            // Every module must have been set before the component is created.
            Preconditions.checkBuilderRequirement(this.serviceModule, ServiceModule.class);
            Preconditions.checkBuilderRequirement(this.databaseModule, DatabaseModule.class);
            Preconditions.checkBuilderRequirement(this.networkModule, NetworkModule.class);
            // CoreModule has no setter and is created fresh here, so each built component gets its
            // own.
            return new CoreComponentImpl(new CoreModule(), this.serviceModule, this.databaseModule, this.networkModule, (byte) 0);
        }

        @Override
        public CoreComponent.ComponentBuilder setNetworkModule(NetworkModule module) {
            return networkModule(module);
        }

        public Builder serviceModule(ServiceModule module) {
            // checkNotNull rejects a null module when it is set, before build checks that each
            // module was set at all.
            this.serviceModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public CoreComponent.ComponentBuilder setDatabaseModule(DatabaseModule module) {
            return databaseModule(module);
        }

        public Builder databaseModule(DatabaseModule module) {
            this.databaseModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder networkModule(NetworkModule module) {
            this.networkModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
