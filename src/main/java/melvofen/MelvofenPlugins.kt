package melvofen

import android.content.Context
import com.app.dream11.core.factory.ServiceFactory
import com.dream.sports.events.di.EventsModule
import com.dream.sports.pluggermodule.base.CoreClient
import com.dream.sports.pluggermodule.base.di.CoreModule
import com.dream.sports.pluggermodule.base.di.DatabaseModule
import com.dream.sports.pluggermodule.base.di.NetworkModule
import com.dream.sports.pluggermodule.base.di.ServiceModule
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy
import com.dream.sports.pluggermodule.playground.Plugins
import common.EventsTracker
import common.NetworkSettings
import common.RetryPolicy
import common.RetrySettings
import common.SdkComponent
import common.SdkConfig
import core.ApiKeyConfig
import core.BackoffConfig
import core.Melvofen
import core.MelvofenConfig
import core.NetworkConfig
import core.PluginConfig
import core.PluginSettings
import core.RetryConfig
import core.TimeoutConfig
import o.BackendSettings
import o.EventsComponent
import o.EventsComponentImpl
import o.FeatureFlagManager
import o.FeatureFlagRepository
import o.MeasureConfig

/**
 * The app's setup of the plugin SDK: install (at app start) makes the manager's plugins known to
 * core.Melvofen and keeps the config to start it with; start runs when the manager's init makes its
 * MelvofenContext, and initializes core.Melvofen once, which registers the config's plugins.
 */
object MelvofenPlugins {
    @Volatile
    private var config: MelvofenConfig? = null

    @JvmStatic
    fun install(config: MelvofenConfig) {
        Melvofen.addPluginFactory(Plugins.EVENTS) { EventsPlugin(Melvofen.context(), Melvofen.networkConfig(Plugins.EVENTS)) }
        Melvofen.addPluginFactory(Plugins.EXPERIMENTS) { ExperimentsPlugin() }
        Melvofen.addPluginFactory(Plugins.FEATURE_FLAG) { FeatureFlagPlugin(Melvofen.context(), Melvofen.networkConfig(Plugins.FEATURE_FLAG)) }
        this.config = config
    }

    /** The app's config: the manager's plugins on the app backend, with the sign-in screen's network settings. */
    @JvmStatic
    fun appConfig(): MelvofenConfig {
        val network = NetworkConfig(BackendSettings.baseUrl(), false, 1000L, TimeoutConfig(20000L, true),
            RetryConfig(3, BackoffConfig(5000L, NetworkRetrialPolicy.LINEAR)))
        val plugins = listOf(Plugins.EVENTS, Plugins.EXPERIMENTS, Plugins.FEATURE_FLAG)
            .map { PluginConfig({ }, it.pluginName, PluginSettings.Builder(true).build()) }
        return MelvofenConfig(network, plugins, ApiKeyConfig("default-api-key"))
    }

    /** Throws when install has not run. */
    @JvmStatic
    @Synchronized
    fun start(context: Context) {
        if (Melvofen.isInitialized()) return
        Melvofen.initialize(config ?: throw IllegalStateException("Melvofen plugins are not installed"), context)
    }
}

/**
 * The events plugin: a core client of its own (database, gson, network to the plugin's server) and
 * the events component over it; its tracker sends events through the events mediator.
 */
class EventsPlugin(context: Context, networkConfig: NetworkConfig) {
    private val component: EventsComponent

    init {
        val app = context.applicationContext ?: context
        val client = CoreModule().provideCoreClient()
        val databaseModule = DatabaseModule(app)
        client.context = ServiceModule(app).provideContext()
        client.databaseInjector = databaseModule.provideDatabaseInjector()
        client.gson = databaseModule.provideGson()
        val sdkConfig = SdkConfig(
            networkConfig.baseUrl,
            NetworkSettings(networkConfig.timeoutConfig.timeoutMillis),
            networkConfig.retryConfig.retryCount > 0,
            RetrySettings(networkConfig.retryConfig.retryCount, RetryPolicy(NetworkRetrialPolicy.LINEAR, 0L), HashSet()),
        )
        client.networkClient = NetworkModule(object : SdkComponent {
            override fun getSdkConfig() = sdkConfig
            override fun getPlugins() = Plugins.EVENTS
        }, app).provideNetworkClient()
        // The events wait for the events client config (/configData) and go to the destinations it switches on.
        component = EventsComponentImpl.builder().eventsModule(EventsModule(client, MeasureConfig(isClientConfigEnabled = true))).build()
    }

    fun tracker(): EventsTracker = component.getEventsService()
}

/** Listener of an experiments refresh. */
interface ExperimentsRefreshListener {
    fun onFailure(throwable: Throwable)

    fun onSuccess()
}

/** The experiments plugin: refreshes the app's experiments (A/B values). */
class ExperimentsPlugin {
    private val experiments = Experiments()

    fun experiments(): Experiments = experiments

    class Experiments {
        /** Loads the experiments again on a background thread, then tells the listener. */
        fun refresh(listener: ExperimentsRefreshListener) {
            Thread {
                try {
                    ServiceFactory.getInstance().serviceAccessor.experimentServices.experimentManager.init()
                    listener.onSuccess()
                } catch (e: Exception) {
                    listener.onFailure(e)
                }
            }.start()
        }
    }
}

/**
 * The feature-flag plugin: the flag manager over the flags endpoint of the plugin's server
 * (featureFlags), fetched when the app comes to the foreground at most once per interval.
 */
class FeatureFlagPlugin(context: Context, networkConfig: NetworkConfig) {
    val manager = FeatureFlagManager(FeatureFlagRepository(FeatureFlagRepository.Config(
        context.applicationContext ?: context, true, FETCH_INTERVAL_SECONDS, networkConfig.baseUrl + "featureFlags")))

    companion object {
        const val FETCH_INTERVAL_SECONDS = 15 * 60L
    }
}
