package common

/**
 * The features' settings as the server configures them; the network client reads its part from
 * [networkConfig]. Settings not yet received from the server keep their defaults.
 */
class FeatureFactory private constructor() {

    /** How the app's network client identifies itself and paces token refreshes. */
    class NetworkConfig(
        val sdkVersion: String = DEFAULT_SDK_VERSION,
        val tokenReqCoolOffPeriodInMillis: Long = DEFAULT_TOKEN_COOL_OFF_MILLIS
    )

    @Volatile
    var networkConfig: NetworkConfig = NetworkConfig()
        private set

    /** Replaces the network settings (when the server config arrives). */
    fun updateNetworkConfig(config: NetworkConfig) {
        networkConfig = config
    }

    companion object {
        const val DEFAULT_SDK_VERSION = "1"
        const val DEFAULT_TOKEN_COOL_OFF_MILLIS = 30_000L

        private val instance = FeatureFactory()

        @JvmStatic
        fun getInstance(): FeatureFactory = instance
    }
}
