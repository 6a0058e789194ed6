package common

import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy
import com.dream.sports.pluggermodule.playground.Plugins
import com.garmeza.analytics.network.IApi

/** A plugin's API together with the retry settings its calls are made with. */
class NetworkService(
    val api: IApi,
    val retryEnabled: Boolean,
    val retrialPolicy: NetworkRetrialPolicy,
    val retryCount: Int,
    val retryTimeout: Long,
    val plugins: Plugins,
    val retryCodes: HashSet<Int>,
)
