package core

import android.util.Log
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Network settings of the plugin SDK: where a plugin's calls go, the call timeout, retries of
 * failed calls and the least time between two calls. applyTo puts them on an OkHttp client.
 */
class NetworkConfig(
    val baseUrl: String,
    val isLoggingEnabled: Boolean,
    val minRequestInterval: Long,
    val timeoutConfig: TimeoutConfig,
    val retryConfig: RetryConfig,
) {
    private var lastRequestAt = 0L

    fun applyTo(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        if (timeoutConfig.enabled) builder.callTimeout(timeoutConfig.timeoutMillis, TimeUnit.MILLISECONDS)
        builder.addInterceptor(Interceptor { chain -> spaceRequests(); chain.proceed(chain.request()) })
        builder.addInterceptor(Interceptor { chain -> retryConfig.proceed(chain) })
        if (isLoggingEnabled) {
            builder.addInterceptor(Interceptor { chain ->
                Log.d("Melvofen", "${chain.request().method} ${chain.request().url}")
                chain.proceed(chain.request())
            })
        }
        return builder
    }

    // Waits until minRequestInterval has passed since the previous call.
    private fun spaceRequests() = synchronized(this) {
        val wait = lastRequestAt + minRequestInterval - System.currentTimeMillis()
        if (wait > 0) Thread.sleep(wait)
        lastRequestAt = System.currentTimeMillis()
    }
}

/** Timeout of a whole call in milliseconds, applied only when enabled. */
class TimeoutConfig(val timeoutMillis: Long, val enabled: Boolean)

/** Retries a call that failed in transport up to retryCount more times, waiting as backoff says. */
class RetryConfig(val retryCount: Int, val backoff: BackoffConfig) {
    fun proceed(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (++attempt > retryCount || chain.call().isCanceled()) throw e
                Thread.sleep(backoff.delayFor(attempt))
            }
        }
    }
}

/** Wait before the n-th retry: the same each time (LINEAR), growing with n, or with n squared. */
class BackoffConfig(val delayMillis: Long, val policy: NetworkRetrialPolicy) {
    fun delayFor(attempt: Int): Long = when (policy) {
        NetworkRetrialPolicy.LINEAR -> delayMillis
        NetworkRetrialPolicy.INCREMENTAL -> delayMillis * attempt
        NetworkRetrialPolicy.QUADRATIC -> delayMillis * attempt * attempt
    }
}

/** The caller's key for the plugin SDK. */
class ApiKeyConfig(val apiKey: String)
