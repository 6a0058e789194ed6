/*
 * Builds the app's services on demand and hands them to a ServiceFactory. The constructor wraps
 * each provider in a DoubleCheck lazy, so each service is built once, on its first get(), and
 * every later get() returns that same instance. inject() passes those lazy handles to the factory,
 * then builds the cache manager and session repository and starts a game-config fetch. The two
 * repository getters return null until inject() has run. The Builder must be given the network and
 * service modules before build().
 */
package com.app.dream11.di;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IEventDataProvider;

import android.content.Context;

import com.app.dream11.model.DataHolderFactory;

import java.util.ArrayList;

import common.CoreComponent;
import common.DeviceInfoLoader;
import common.ErrorLogger;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import o.ActivityResultContracts$OpenDocument;
import o.ApiProvider;
import o.AppCompatDelegateImpl$Api21Impl;
import o.AppService;
import o.CacheManager;
import o.ConfigProvider;
import o.DeviceState;
import o.DrsExperimentRepository;
import o.GameConfigManager;
import o.MessagePool;
import o.PreferenceStoreProvider;
import o.UserSessionRepository;
import o.ChatService;
import o.Device;
import o.DeviceService;
import o.EventServices;
import o.EventServicesManager;
import o.ExperimentServices;
import o.ExternalServices;
import o.GameConfigService;
import o.HttpClient;
import o.PlatformService;
import o.ServiceComponent;
import o.UrlPreviewService;
import o.ViewStyleModule;

/**
 * The service component, wired by hand from the modules the way Dagger would: one lazy, cached
 * provider per service, each built on its first get(), and the app's repositories made when it
 * injects the factory. (The first commit's generated graph, o.ServiceComponents, names 22 factory
 * classes and 15 provided types that stand nowhere, so it cannot be built.)
 */
public final class AppServiceComponent implements ServiceComponent {
    /**
     * Each DoubleCheck lazy runs its provider at most once, under double-checked locking, and
     * caches the result.
     */
    private final Lazy<Device> device;
    private final Lazy<DeviceService> deviceService;
    private final Lazy<HttpClient> httpClient;
    private final Lazy<IEventDataProvider> eventData;
    private final Lazy<AppService> appService;
    private final Lazy<PlatformService> platformService;
    private final Lazy<EventServicesManager> eventServicesManager;
    private final Lazy<EventServices> eventServices;
    private final Lazy<ExperimentServices> experimentServices;
    private final Lazy<ChatService> chatService;
    private final Lazy<UrlPreviewService> urlPreviewService;
    private final Lazy<GameConfigService> gameConfigService;
    private final Lazy<ExternalServices> externalServices;
    /**
     * Not final: both stay null until inject() assigns them, and each further call to inject()
     * replaces them with new instances.
     */
    private CacheManager cacheManager;
    private UserSessionRepository userSessionRepository;

    private AppServiceComponent(Builder builder) {
        NetworkModule network = builder.networkModule;
        ServiceModule services = builder.serviceModule;
        device = DoubleCheck.lazy(network::provideDevice);
        // A second handle on the same Device: it only calls device.get(), so both handles yield
        // one cached instance.
        deviceService = DoubleCheck.lazy(() -> device.get());
        httpClient = DoubleCheck.lazy(network::provideHttpClient);
        eventData = DoubleCheck.lazy(network::provideEventDataProvider);
        // The module receives the Lazy handles themselves, so when HttpClient and Device get built
        // is up to the module.
        appService = DoubleCheck.lazy(() -> services.provideAppService(httpClient, device));
        platformService = DoubleCheck.lazy(() -> services.providePictureContract(device));
        eventServicesManager = DoubleCheck.lazy(() -> services.provideEventServicesManager(device, appService, httpClient));
        // Each lambda names only fields assigned above it. Java rejects a lambda in the
        // constructor that names a blank final field before that field is definitely assigned, so
        // new providers must come after the ones they use.
        eventServices = DoubleCheck.lazy(() -> services.provideEventServices(device, eventData, appService,
                platformService, eventServicesManager));
        // The first get() here also builds HttpClient and Device, and reads the device info
        // through DeviceInfoLoader.
        experimentServices = DoubleCheck.lazy(() -> new ExperimentServices(new DrsExperimentRepository(httpClient.get(),
                new DeviceState(DeviceInfoLoader.load(device.get().getContext())), new ArrayList<>())));
        chatService = DoubleCheck.lazy(() -> new ChatService() {
        });
        urlPreviewService = DoubleCheck.lazy(() -> new UrlPreviewService() {
        });
        // device.get()::getContext calls device.get() once, when this lambda runs, and hands the
        // manager a supplier of the context.
        gameConfigService = DoubleCheck.lazy(() -> new GameConfigManager(new ApiProvider(httpClient.get()),
                device.get()::getContext, new PreferenceStoreProvider(device.get().getContext())));
        externalServices = DoubleCheck.lazy(() -> new ExternalServices() {
        });
    }

    /**
     * Only the lazy handles are assigned, so none of these eleven lines builds a service. The
     * repository code below does, because it calls device.get() and httpClient.get().
     */
    @Override
    public void inject(ServiceFactory factory) {
        factory.httpClient = httpClient;
        factory.device = deviceService;
        factory.platformService = platformService;
        factory.chatService = chatService;
        factory.experimentServices = experimentServices;
        factory.eventServicesManager = eventServicesManager;
        factory.appService = appService;
        factory.eventServices = eventServices;
        factory.urlPreviewService = urlPreviewService;
        factory.gameConfigService = gameConfigService;
        factory.externalServices = externalServices;
        // The app's repositories over the injected services: the API cache manager (fetches the
        // cache categories), the session repository (renews a refused access token) and the game
        // configs (cached ones, then fetched from the backend).
        Context context = device.get().getContext();
        cacheManager = new CacheManager(new AppCompatDelegateImpl$Api21Impl(
                new ConfigProvider(DeviceInfoLoader.load(context).getStorage().getPreferences()),
                new ActivityResultContracts$OpenDocument(httpClient.get())), DataHolderFactory.getInstance().getProvider());
        // factory.getProvider() is called only after the factory holds all eleven handles assigned
        // above.
        userSessionRepository = new UserSessionRepository(DataHolderFactory.getInstance().getProvider(),
                factory.getProvider(), new MessagePool<>());
        // Calling get() builds the game-config manager if it does not exist yet, and the fetch
        // starts at once. Its result is discarded, and the error callback only logs, so a failed
        // fetch is recorded and not rethrown.
        gameConfigService.get().fetchGameConfigs().subscribe(games -> { }, ErrorLogger::logException);
    }

    /**
     * Null if inject() has not run yet.
     */
    public CacheManager getCacheManager() {
        return cacheManager;
    }

    /**
     * Null if inject() has not run yet.
     */
    public UserSessionRepository getUserSessionRepository() {
        return userSessionRepository;
    }

    /** Collects the modules; network and service modules are required. */
    public static final class Builder implements ServiceComponent.Builder {
        private CoreComponent coreComponent;
        private NetworkModule networkModule;
        private ServiceModule serviceModule;
        private ViewStyleModule viewStyleModule;

        @Override
        public ServiceComponent.Builder coreComponent(CoreComponent component) {
            this.coreComponent = component;
            return this;
        }

        @Override
        public ServiceComponent.Builder serviceModule(ServiceModule module) {
            this.serviceModule = module;
            return this;
        }

        @Override
        public ServiceComponent.Builder networkModule(NetworkModule module) {
            this.networkModule = module;
            return this;
        }

        @Override
        public ServiceComponent.Builder viewStyleModule(ViewStyleModule module) {
            this.viewStyleModule = module;
            return this;
        }

        /**
         * Fails fast with IllegalStateException if the network or service module is missing. A
         * missing view-style module gets a new ViewStyleModule, and coreComponent may stay null.
         */
        @Override
        public ServiceComponent build() {
            if (networkModule == null) throw new IllegalStateException("NetworkModule must be set");
            if (serviceModule == null) throw new IllegalStateException("ServiceModule must be set");
            if (viewStyleModule == null) viewStyleModule = new ViewStyleModule();
            return new AppServiceComponent(this);
        }
    }
}
