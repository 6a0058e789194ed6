package com.app.dream11.di;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IEventDataProvider;

import common.CoreComponent;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import o.AppService;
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
 * provider per service, each built on its first get().
 */
public final class AppServiceComponent implements ServiceComponent {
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

    private AppServiceComponent(Builder builder) {
        NetworkModule network = builder.networkModule;
        ServiceModule services = builder.serviceModule;
        device = DoubleCheck.lazy(network::provideDevice);
        deviceService = DoubleCheck.lazy(() -> device.get());
        httpClient = DoubleCheck.lazy(network::provideHttpClient);
        eventData = DoubleCheck.lazy(network::provideEventDataProvider);
        appService = DoubleCheck.lazy(() -> services.provideAppService(httpClient, device));
        platformService = DoubleCheck.lazy(() -> services.providePictureContract(device));
        eventServicesManager = DoubleCheck.lazy(() -> services.provideEventServicesManager(device, appService, httpClient));
        eventServices = DoubleCheck.lazy(() -> services.provideEventServices(device, eventData, appService,
                platformService, eventServicesManager));
        experimentServices = DoubleCheck.lazy(ExperimentServices::new);
        chatService = DoubleCheck.lazy(() -> new ChatService() {
        });
        urlPreviewService = DoubleCheck.lazy(() -> new UrlPreviewService() {
        });
        gameConfigService = DoubleCheck.lazy(() -> new GameConfigService() {
        });
        externalServices = DoubleCheck.lazy(() -> new ExternalServices() {
        });
    }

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

        @Override
        public ServiceComponent build() {
            if (networkModule == null) throw new IllegalStateException("NetworkModule must be set");
            if (serviceModule == null) throw new IllegalStateException("ServiceModule must be set");
            if (viewStyleModule == null) viewStyleModule = new ViewStyleModule();
            return new AppServiceComponent(this);
        }
    }
}
