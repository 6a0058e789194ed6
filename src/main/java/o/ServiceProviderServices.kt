package o

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.factory.SessionServices

/** The app config service (retry counts, flags, texts). */
fun ServiceProvider.getApiService(): AppService = appService

/** The signed-in session's analytics state. */
fun ServiceProvider.getServiceConfig(): SessionEventServices = SessionEventServices.instance

fun ServiceProvider.remoteConfigService(): RemoteConfigService = RemoteConfigService(appService)

/** The app session (its id starts anew on reset). */
fun ServiceProvider.sessionService(): SessionServices.SessionManager =
    ServiceFactory.getInstance().getSessionServices().getSessionManager()
