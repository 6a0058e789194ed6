package core

/**
 * A plugin to register by its name (Plugins.pluginName) with its settings; onRegistered runs once
 * Melvofen has the plugin.
 */
class PluginConfig(val onRegistered: () -> Unit, val pluginName: String, val settings: PluginSettings)

/** Per-plugin settings; a plugin without its own network settings uses Melvofen's. */
class PluginSettings private constructor(val enabled: Boolean, val networkConfig: NetworkConfig?) {
    class Builder(private val enabled: Boolean) {
        private var networkConfig: NetworkConfig? = null

        fun networkConfig(networkConfig: NetworkConfig) = apply { this.networkConfig = networkConfig }

        fun build() = PluginSettings(enabled, networkConfig)
    }
}

/** What Melvofen starts with: default network settings, the plugins to register and the API key. */
class MelvofenConfig(
    val networkConfig: NetworkConfig,
    val plugins: List<PluginConfig>,
    val apiKeyConfig: ApiKeyConfig,
)
