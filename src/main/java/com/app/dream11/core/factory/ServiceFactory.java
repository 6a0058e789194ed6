/*
 * Holds one process-wide set of service objects whose fields a Dagger ServiceComponent fills with
 * Lazy handles. init creates the instance, then builds the component from the Application's core
 * component plus a NetworkModule and a ServiceModule, and injects the instance; getInstance
 * returns null until init has run. ServiceAccessorImpl, made in the constructor, forwards each
 * getter to the matching Lazy field, so a service is created only when it is first asked for.
 * getProvider wraps that accessor and a device in a ServiceProvider made once.
 */
package com.app.dream11.core.factory;

import android.app.Application;

import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IAppDataProvider;
import com.google.gson.Gson;

import dagger.Lazy;

import javax.inject.Inject;

import o.AppService;
import o.ChatService;
import common.CoreComponentProvider;
import o.DeviceService;
import o.EventServices;
import o.EventServicesManager;
import o.ExperimentServices;
import o.ExternalServices;
import o.GameConfigService;
import o.HttpClient;
import o.PlatformService;
import o.ServiceAccessor;
import o.ServiceComponent;
import o.ServiceConfig;
import o.UrlPreviewService;

public class ServiceFactory {
    private static ServiceFactory instance;

    /**
     * Each Lazy stays null until init injects it; after that, get() creates the service on its
     * first call and returns that same instance from this handle afterwards.
     */
    @Inject
    public Lazy<HttpClient> httpClient;

    @Inject
    public Lazy<DeviceService> device;

    @Inject
    public Lazy<PlatformService> platformService;

    @Inject
    public Lazy<ChatService> chatService;

    @Inject
    public Lazy<ExperimentServices> experimentServices;

    @Inject
    public Lazy<EventServicesManager> eventServicesManager;

    @Inject
    public Lazy<AppService> appService;

    @Inject
    public Lazy<EventServices> eventServices;

    @Inject
    public Lazy<UrlPreviewService> urlPreviewService;

    @Inject
    public Lazy<GameConfigService> gameConfigService;

    @Inject
    public Lazy<ExternalServices> externalServices;

    public ServiceAccessor serviceAccessor;

    /**
     * Field initializers run before the constructor body, so CoreServices receives this before
     * serviceAccessor is assigned.
     */
    private final CoreServices coreServices = new CoreServices(this);

    private final SessionServices sessionServices = new SessionServices();

    private ServiceFactory(IAppDataProvider iAppDataProvider) {

        new Gson();
        iAppDataProvider.getEventData();
        // The accessor is usable only after init has injected the Lazy fields, because each of its
        // getters dereferences one.
        serviceAccessor = new ServiceAccessorImpl();
    }

    public static void init(Application application, IAppDataProvider iAppDataProvider, ServiceConfig serverConfig) {
        // The instance is stored before injection, so for that short span it exists with null Lazy
        // fields.
        instance = new ServiceFactory(iAppDataProvider);
        // The Application must implement CoreComponentProvider, otherwise the cast throws
        // ClassCastException and no field is injected.
        ServiceComponent.builder()
                .coreComponent(((CoreComponentProvider) application).provideCoreComponent())
                .networkModule(new NetworkModule(application, iAppDataProvider.getEventData()))
                .serviceModule(new ServiceModule(application, iAppDataProvider, serverConfig))
                .build()
                .inject(instance);
    }

    public static ServiceFactory getInstance() {
        // Reads under the class lock and returns null if init has not been called.
        synchronized (ServiceFactory.class) {
            return instance;
        }
    }

    /**
     * Device is read straight from its handle because the accessor has no device getter.
     */
    public DeviceService getDevice() {
        return this.device.get();
    }

    public CoreServices getCoreServices() {
        return coreServices;
    }

    public SessionServices getSessionServices() {
        return sessionServices;
    }

    public ServiceAccessor getServiceAccessor() {
        return this.serviceAccessor;
    }

    private o.ServiceProvider provider;

    /** The services as the app's features take them; one instance, made on first use. */
    public synchronized o.ServiceProvider getProvider() {
        // Built once under the instance lock, so concurrent callers all get the same provider.
        if (provider == null) {
            DeviceService service = getDevice();
            // An injected DeviceService that is already an o.Device is reused; otherwise a new one
            // is built from the context held by DataHolderFactory's provider, which must be set up
            // by then.
            o.Device device = service instanceof o.Device ? (o.Device) service
                    : new o.Device(com.app.dream11.model.DataHolderFactory.getInstance().getProvider().getDevice().getContext());
            provider = new o.ServiceProvider(serviceAccessor, device);
        }
        return provider;
    }

    /**
     * Non-static inner class, so each getter reads the enclosing factory's current Lazy fields.
     */
    class ServiceAccessorImpl implements ServiceAccessor {
        ServiceAccessorImpl() {
        }

        @Override
        public PlatformService getPlatformService() {
            return ServiceFactory.this.platformService.get();
        }

        @Override
        public ChatService getChatService() {
            return ServiceFactory.this.chatService.get();
        }

        @Override
        public EventServicesManager getEventServicesManager() {
            return ServiceFactory.this.eventServicesManager.get();
        }

        @Override
        public HttpClient getHttpClient() {
            return ServiceFactory.this.httpClient.get();
        }

        @Override
        public AppService getAppService() {
            return ServiceFactory.this.appService.get();
        }

        @Override
        public ExperimentServices getExperimentServices(){
            return ServiceFactory.this.experimentServices.get();
        }

        @Override
        public UrlPreviewService getUrlPreviewService(){
            return ServiceFactory.this.urlPreviewService.get();
        }

        @Override
        public GameConfigService getGameConfigService() {
            return ServiceFactory.this.gameConfigService.get();
        }

        @Override
        public EventServices getEventServices() {
            return ServiceFactory.this.eventServices.get();
        }
    }
}
