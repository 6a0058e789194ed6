package common

import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy
import com.dream.sports.pluggermodule.playground.Plugins

/** One plugin of the SDK as the core sees it: which plugin it is and its network config. */
interface SdkComponent {
    fun getSdkConfig(): SdkConfig
    fun getPlugins(): Plugins
}

/** The plugin's server, timeout and retry settings. */
class SdkConfig(
    val baseUrl: String,
    val networkSettings: NetworkSettings,
    val isRetryEnabled: Boolean,
    val retrySettings: RetrySettings,
)

/** Connect/read timeout of the plugin's calls, in ms. */
class NetworkSettings(val timeout: Long)

/** How often, how (policy and its timeout) and on which HTTP status codes a failed call is retried. */
class RetrySettings(val retryCount: Int, val retryPolicy: RetryPolicy, val retryCodes: HashSet<Int>)

class RetryPolicy(val networkRetrialPolicy: NetworkRetrialPolicy, val retryTimeout: Long)
