/*
 * Supplies the app's service objects, each method building a new instance from dependencies passed
 * in as Lazy wrappers. Providers call get() on their Lazy arguments at once, so a Lazy only puts
 * off creating a dependency until its consumer is built. The one exception is the Device given to
 * the events manager, which is wrapped in a lambda. AppService, PlatformService and
 * EventServicesManager all feed into EventServices, so their providers sit upstream of it. The
 * application and UI listener held from the constructor go only to the picture provider and the
 * events manager.
 */
package com.app.dream11.di.services

import android.app.Application

import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.IEventDataProvider

import dagger.Lazy

import o.AppService
import o.BoolResult
import o.Device
import o.EventServices
import o.EventServicesImpl
import o.EventServicesManager
import o.EventServicesManagerImpl
import o.HttpClient
import o.MultipleContents
import o.MultipleContentsImpl
import o.Observers
import o.PictureProvider
import o.PlatformService
import o.RegistryOwner
import o.UiListener
import o.ValueType
import o.ValueTypeImpl

class ServiceModule(
        private val app: Application,
        dataProvider: IAppDataProvider,
        private val uiListener: UiListener
) {

    fun provideAppService(
            httpClient: Lazy<HttpClient>,
            device: Lazy<Device>): AppService {
        return AppService(httpClient.get(), device.get())
    }

    fun provideRegistryOwner(): RegistryOwner {
        return RegistryOwner()
    }

    fun providePictureContract(device: Lazy<Device>): PlatformService {
        return PictureProvider(device.get(), this.uiListener)
    }

    fun provideEventServices(
            device: Lazy<Device>,
            eventDataProvider: Lazy<IEventDataProvider>,
            appService: Lazy<AppService>,
            platformService: Lazy<PlatformService>,
            eventServicesManager: Lazy<EventServicesManager>): EventServices {
        // Device is resolved twice here, once as the device itself and once to reach its database,
        // which goes in as a separate argument.
        return EventServicesImpl(
                device.get(),
                eventDataProvider.get(),
                appService.get(),
                platformService.get(),
                eventServicesManager.get(),
                device.get().database
        )
    }

    fun provideValueType(): ValueType {
        return ValueTypeImpl()
    }

    fun provideBoolResult(device: Lazy<Device>, appService: Lazy<AppService>): BoolResult {
        return BoolResult(device.get(), appService.get())
    }

    fun provideObservers(httpClient: Lazy<HttpClient>, device: Lazy<Device>): Observers {
        return Observers(device.get(), httpClient.get())
    }

    fun provideMultipleContents(httpClient: Lazy<HttpClient>, device: Lazy<Device>): MultipleContents {
        return MultipleContentsImpl(
                httpClient.get(),
                device.get(),
                device.get().database)
    }

    fun provideEventServicesManager(
            device: Lazy<Device>,
            appService: Lazy<AppService>,
            httpClient: Lazy<HttpClient>): EventServicesManager {
        return EventServicesManagerImpl(
                app,
                uiListener,
                { device.get() },
                appService.get(),
                httpClient.get()
        )
    }
}
