package o

/**
 * The services a feature is built with, read from the app's service graph (ServiceAccessor), plus
 * the device and the chat connection started from the device's config.
 */
class ServiceProvider(private val services: ServiceAccessor, val device: Device) {
    val httpClient: HttpClient get() = services.httpClient

    val appService: AppService get() = services.appService

    /** The same app config service, under the name the chat feature reads it by. */
    val appServices: AppService get() = services.appService

    val platformService: PlatformService get() = services.platformService

    val gameConfigService: GameConfigService get() = services.gameConfigService

    /** The experiment (A/B) values of the service graph. */
    val experimentService: ExperimentServices get() = services.experimentServices

    val sendbirdConnectionService: SendbirdInitializer by lazy { SendbirdInitializer(device, appService) }
}
