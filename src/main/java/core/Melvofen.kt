package core

import android.content.Context
import com.dream.sports.pluggermodule.playground.Plugins
import com.dream.sports.provider.ui.AuthProviderPluginConfig

/**
 * The plugin SDK's entry: initialize once with a context and a config, then register plugins by
 * name and look them up. Each known plugin name has a factory; one instance per name is kept.
 */
object Melvofen {
    private val factories: Map<String, () -> Any> = mapOf(
        Plugins.AUTH_PROVIDER.pluginName to AuthProviderPluginConfig,
    )
    // Factories of plugins that live in their own modules (events, experiments ...), added by those modules.
    private val moduleFactories = HashMap<String, () -> Any>()
    private val plugins = HashMap<String, Any>()
    private val settings = HashMap<String, PluginSettings>()
    private var context: Context? = null
    private var application: Any? = null
    private var config: MelvofenConfig? = null

    /** Initialized for the running application; a later application of the process starts it afresh. */
    @JvmStatic
    fun isInitialized(): Boolean = context != null && application === o.ApplicationHolder.getApplication()

    @JvmStatic
    @Synchronized
    fun initialize(config: MelvofenConfig, context: Context) {
        // plugins made for an earlier application are not kept
        if (application !== o.ApplicationHolder.getApplication()) plugins.clear()
        application = o.ApplicationHolder.getApplication()
        this.context = context.applicationContext ?: context
        this.config = config
        config.plugins.forEach { registerPlugin(it) }
    }

    /** Throws when initialize has not run. */
    @JvmStatic
    fun instance(): Melvofen = apply { context() }

    @JvmStatic
    @Synchronized
    fun registerPlugin(pluginConfig: PluginConfig) {
        val name = pluginConfig.pluginName
        val factory = factories[name] ?: moduleFactories[name] ?: throw IllegalArgumentException("Unknown plugin $name")
        if (!pluginConfig.settings.enabled) return
        settings[name] = pluginConfig.settings
        plugins.getOrPut(name) { factory() }
        pluginConfig.onRegistered()
    }

    /** Makes a plugin of another module known by its name, so registerPlugin can create it. */
    @JvmStatic
    @Synchronized
    fun addPluginFactory(plugin: Plugins, factory: () -> Any) {
        moduleFactories[plugin.pluginName] = factory
    }

    @JvmStatic
    @Synchronized
    fun getPlugin(plugin: Plugins): Any =
        plugins[plugin.pluginName] ?: throw IllegalStateException("${plugin.pluginName} is not registered")

    fun context(): Context = context ?: throw IllegalStateException("Melvofen is not initialized")

    /** The plugin's own network settings, else the ones Melvofen was initialized with. */
    @Synchronized
    fun networkConfig(plugin: Plugins): NetworkConfig =
        settings[plugin.pluginName]?.networkConfig ?: config?.networkConfig
            ?: throw IllegalStateException("Melvofen is not initialized")
}
