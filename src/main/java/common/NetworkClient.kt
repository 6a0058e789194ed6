package common

import com.app.dream11.di.module.NetworkModule
import com.app.dream11.di.module.NetworkModuleAuthCallback
import com.app.dream11.di.module.NetworkModuleNetworkClientClosure2
import com.app.dream11.di.module.NetworkModuleNetworkClientClosure3
import com.app.dream11.di.module.NetworkModuleNetworkClientClosure5
import com.app.dream11.di.module.NetworkModuleNetworkClientClosure6
import android.content.Context
import android.os.Looper
import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector
import io.reactivex.Single
import o.InstabugHelper
import o.BackendSettings
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The HTTP client of the app backend and of the plugin SDK, for one base URL. Every call carries
 * the device headers and the auth header; the response time and response headers are handed on;
 * a refused token asks the [AuthListener] to refresh the session (at most once per cool-off
 * period; calls refused meanwhile wait for that renewal) and, once renewed, the call is made
 * again with the new token (otherwise the failed response is returned); failed calls the
 * listener calls retryable are retried once. Without an auth listener calls go out as they are.
 * Host names resolve through the DNS selector of [ipvMode]; the crash reporter's network logger
 * sees every call when its network logs are on.
 */
class NetworkClient(
    private val context: Context,
    val baseUrl: String,
    private val timeoutMillis: Long
) {
    var authListener: AuthListener? = null
    var headers: () -> Map<String, String> = { emptyMap() }

    /** The common properties (device and event data) the calls' bodies carry. */
    var commonProperties: () -> Map<String, Any?> = { emptyMap() }
    var onResponseTime: (String, Double) -> Unit = { _, _ -> }
    var onResponseHeaders: (Map<String, String>) -> Unit = {}

    /** What the client asks the app about auth headers, errors and token refresh. */
    interface AuthListener {
        fun getTokenName(): String
        fun getSdkVersion(): String
        fun isErrorRetryable(errorCode: Int, message: String?, url: String): Boolean
        fun getHeaderPair(): Pair<String, String>
        fun onRefreshRequired(force: Boolean)
        fun isAuthError(errorCode: Int, message: String?, url: String): Boolean
        fun onRefresh()
        fun getTokenCoolOffMillis(): Long
    }

    @Volatile
    private var lastRefreshAt = 0L
    private var periodRenewal: Single<SessionRefresher.Update>? = null

    /** How the client orders or filters the addresses a host resolves to (system order unless set). */
    var ipvMode: D11CorePlaneOkHttpDNSSelector.IPvMode = D11CorePlaneOkHttpDNSSelector.IPvMode.SYSTEM

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .dns(D11CorePlaneOkHttpDNSSelector(ipvMode))
            .addInterceptor(Interceptor { chain -> intercept(chain) })
            .apply { InstabugHelper.createNetworkInterceptor()?.let { addInterceptor(it) } }
            .build()
    }

    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun proceed(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((name, value) in headers()) builder.header(name, value)
        authListener?.let { listener ->
            builder.header(SDK_VERSION_HEADER, listener.getSdkVersion())
            val (name, value) = listener.getHeaderPair()
            if (value.isNotEmpty()) builder.header(name, value)
        }
        val started = System.nanoTime()
        val response = chain.proceed(builder.build())
        val url = chain.request().url.encodedPath
        onResponseTime(url, (System.nanoTime() - started) / 1_000_000.0)
        onResponseHeaders(response.headers.associate { it.first to it.second })
        return response
    }

    private fun intercept(chain: Interceptor.Chain): Response {
        val response = proceed(chain)
        val authListener = authListener ?: return response
        if (response.isSuccessful) return response
        val url = chain.request().url.toString()
        val body = response.peekBody(MAX_ERROR_BODY).string()
        val code = response.code
        return when {
            authListener.isAuthError(code, body, url) -> {
                val renewal = renewal(authListener)
                // The renewal runs through the main thread, so a call made there cannot wait for it.
                if (Looper.myLooper() == Looper.getMainLooper()) return response
                if (renewal.blockingGet() != SessionRefresher.Update.REFRESHED) return response
                response.close()
                proceed(chain)
            }
            authListener.isErrorRetryable(code, body, url) -> {
                response.close()
                proceed(chain)
            }
            else -> response
        }
    }

    /**
     * Asks for a renewal at most once per cool-off period; a call refused later in the period
     * waits for the one asked for then.
     */
    @Synchronized
    private fun renewal(listener: AuthListener): Single<SessionRefresher.Update> {
        val now = System.currentTimeMillis()
        periodRenewal?.takeIf { now - lastRefreshAt < listener.getTokenCoolOffMillis() }?.let { return it }
        lastRefreshAt = now
        return renewalOutcome().also {
            periodRenewal = it
            listener.onRefreshRequired(false)
            listener.onRefresh()
        }
    }

    /** How the next session renewal ends (REFRESH_FAILED when it does not end within the client's timeout). */
    private fun renewalOutcome(): Single<SessionRefresher.Update> =
        SessionRefresher.getInstance().observeUpdates()
            .filter { it != SessionRefresher.Update.UPDATED }
            .firstOrError()
            .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .onErrorReturnItem(SessionRefresher.Update.REFRESH_FAILED)
            .cache()
            .also { it.subscribe() }

    companion object {
        const val SDK_VERSION_HEADER = "sdk-version"
        private const val MAX_ERROR_BODY = 64L * 1024

        const val DEFAULT_TIMEOUT_MILLIS = 30_000L

        /** The stored IP mode (a code of D11CorePlaneOkHttpDNSSelector.IPvMode) of the backend's client. */
        const val IPV_MODE_KEY = "ipv_mode"

        /** The app backend's client for [device], made of [module]'s auth callback and closures. */
        @JvmStatic
        fun create(module: NetworkModule, device: DeviceInfo): NetworkClient =
            NetworkClient(device.context, BackendSettings.baseUrl(), DEFAULT_TIMEOUT_MILLIS).apply {
                authListener = NetworkModuleAuthCallback(device, module)
                headers = NetworkModuleNetworkClientClosure3(device)
                commonProperties = NetworkModuleNetworkClientClosure2(device, module)
                onResponseTime = NetworkModuleNetworkClientClosure5
                onResponseHeaders = NetworkModuleNetworkClientClosure6(device)
                ipvMode = try {
                    D11CorePlaneOkHttpDNSSelector.IPvMode.fromString(device.storage.preferences.getString(IPV_MODE_KEY, "system"))
                } catch (e: Exception) {
                    D11CorePlaneOkHttpDNSSelector.IPvMode.SYSTEM
                }
            }
    }
}
