/*
 * Builds one lazily created OkHttpClient from constructor settings and exposes it with a Gson
 * instance and a Retrofit instance bound to baseUrl. Reading retrofit first builds the converter
 * factory, which reads gson, and then builds okHttpClient, so every setting is fixed when it is
 * first read. Application interceptors add query parameters to GET requests and add headers to
 * each request; both take their values from provider lambdas that run once per request. Network
 * interceptors pass response headers to callbacks. Optional parts such as pinning, caching,
 * logging and a custom TLS socket factory are added only when their flags and inputs are present.
 */
package o

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * A simple HTTP client utility wrapping OkHttp and Retrofit.
 * Supports custom headers, query parameters, interceptors and response header callbacks.
 */
class InlineSuggestionUi(
    private val baseUrl: String,
    private val timeoutSeconds: Int,
    private val queryParams: (() -> Map<String, Any?>)?,
    private val headerMap: (() -> Map<String, String?>)?,
    private val loggingEnabled: Boolean,
    private val cacheEnabled: Boolean,
    private val cacheDirectory: String?,
    private val cacheSize: Long,
    private val headerName: String?,
    private val headerToken: String?,
    private val headerCallback: ((String) -> Unit)?,
    private val headerCallbackInput: ((String, Double) -> Unit)?,
    private val staleMaxAge: Long,
    private val trustEnabled: Boolean,
    private val extraInterceptor: Interceptor?,
    private val networkInterceptors: List<Interceptor>?,
    private val responseHeadersCallback: ((Map<String, String>) -> Unit)?,
    private val viewStyle: ViewStyle.Override?,
    private val corePlaneOkHttpDNSSelector: Dns,
    private val appContext: Context?,
    private val trustCallback: TrustCallback?,
    private val pinningEnabled: Boolean
) {

    /**
     * Interceptor factories and the trust-manager helper here use only their arguments, not
     * instance state.
     */
    companion object {
        /* -----------------------------------------------------------
         *  Implementation (private to companion)
         * ----------------------------------------------------------- */

        /** Passes the last `;`-separated part of each [headerName] value that contains [token] to [callback]. */
        private fun createHeaderTokenInterceptor(
            headerName: String,
            token: String,
            callback: ((String) -> Unit)?
        ): Interceptor = object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // The callback runs only after the rest of the chain has returned a response.
                val response: Response = chain.proceed(chain.request())
                handleHeaders(response)
                return response
            }

            private fun handleHeaders(response: Response) {
                if (response.headers(headerName).isNotEmpty()) {
                    for (s in response.headers(headerName)) {
                        callback?.let {
                            // The value is split on every ';' and the segments are not trimmed, so
                            // "a=1; sid=x" with token "sid" yields " sid=x" with its leading
                            // space.
                            val data = s.split(";")
                            // For "a=1;sid=x;sid=y" with token "sid" the last match, "sid=y", is
                            // chosen, and a value with no match gives the callback "".
                            val res: String? = data.findLast { it.contains(token) }
                            it(res ?: "")
                        }
                    }
                }
            }
        }

        /** Passes all response headers as a map to [callback]. */
        private fun createHeaderMapInterceptor(
            callback: ((Map<String, String>) -> Unit)?
        ): Interceptor = object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val response: Response = chain.proceed(chain.request())
                // The map has one entry per header name, so when a name repeats the later value
                // replaces the earlier one.
                callback?.invoke(response.headers.toMap())
                return response
            }
        }

        /** Returns the platform's default trust manager, or null if it cannot be obtained. */
        private fun createDefaultTrustManager(): X509TrustManager? {
            try {
                val trustManagerFactory: TrustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // Passing a null KeyStore makes the factory use the platform's default trust
                // store.
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
                // Anything other than exactly one X509TrustManager is thrown here and caught
                // below, so the caller gets null.
                if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                    throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
                }
                return trustManagers[0] as X509TrustManager
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }

    /* ---------- Lazy initialization ---------- */

    private val okHttpClientLazy: Lazy<OkHttpClient> = lazy {
        val builder = OkHttpClient.Builder()

        with(builder) {
            // OkHttp runs application interceptors in the order they are added, and network
            // interceptors run later, just before the request goes over the connection.
            dns(corePlaneOkHttpDNSSelector)
            connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)

            // Pinning is set up only when all three of these values are given, and nothing is
            // added if the factory returns null.
            if (pinningEnabled && trustCallback != null && appContext != null) {
                PinningInterceptorFactory.create(trustCallback, appContext)?.let { addNetworkInterceptor(it) }
            }

            // The query interceptor is added before the header interceptor and the logger, so logs
            // show the request after both have changed it.
            if (queryParams != null) addInterceptor(createQueryInterceptor())

            if (headerMap != null) addInterceptor(createHeaderInterceptor())

            if (loggingEnabled) {
                addInterceptor(
                    HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
                )
            }

            // A cache is set up only when it is enabled, the directory is not null or blank, and
            // the size is above zero.
            if (cacheEnabled && !cacheDirectory.isNullOrBlank() && cacheSize > 0) {
                cache(
                    CacheProvider.create(cacheSize, cacheDirectory).build()
                )
            }

            if (headerName != null && headerToken != null && headerCallback != null) {
                addNetworkInterceptor(createHeaderTokenInterceptor(headerName, headerToken, headerCallback))
            }

            networkInterceptors?.forEach { addNetworkInterceptor(it) }

            // This interceptor is added every time; with a null callback it only passes the
            // response through.
            addNetworkInterceptor(createHeaderMapInterceptor(responseHeadersCallback))

            if (headerCallbackInput != null) {
                addInterceptor(HeaderCallbackInterceptor(staleMaxAge, headerCallbackInput))
            }

            if (viewStyle != null) addInterceptor(ViewStyle(viewStyle))

            if (extraInterceptor != null) addInterceptor(extraInterceptor)

            try {
                // If no default trust manager can be obtained, the socket factory is left unset
                // and OkHttp keeps its own TLS setup.
                if (trustEnabled) {
                    createDefaultTrustManager()?.let { tm ->
                        sslSocketFactory(TlsSocketFactory(), tm)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        builder.build()
    }

    private val gsonLazy: Lazy<Gson> = lazy { Gson() }
    /**
     * This factory reads gson, so the converter and callers of gson share the same Gson instance.
     */
    private val gsonFactoryLazy: Lazy<GsonConverterFactory> = lazy {
        GsonConverterFactory.create(gson)
    }
    private val retrofitLazy: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(gsonFactory)
            .client(okHttpClient)
            .build()
    }

    /** Configured OkHttpClient, lazily initialized. */
    val okHttpClient: OkHttpClient get() = okHttpClientLazy.value

    /** Gson instance for serialization/deserialization. */
    val gson: Gson get() = gsonLazy.value

    private val gsonFactory: GsonConverterFactory get() = gsonFactoryLazy.value

    /** Configured Retrofit instance, lazily initialized. */
    val retrofit: Retrofit get() = retrofitLazy.value

    /* ---------- Internal Interceptors ---------- */

    private fun createQueryInterceptor() = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request: Request = chain.request()
            queryParams?.let { queryConsumer ->
                val newRequest: Request.Builder = request.newBuilder()
                // Only GET requests are changed, and any other method is sent on unchanged.
                if ("GET" == request.method) {
                    val newRequestUrl = request.url.newBuilder()
                    newRequestUrl.apply {
                        // The provider is called on each request, so its values can change between
                        // requests.
                        queryConsumer.invoke().forEach { (key, value) ->
                            if (!TextUtils.isEmpty(key) && value != null) {
                                // setQueryParameter replaces any existing values for the same
                                // name; a value of " 42 " is sent as "42", and pairs with empty
                                // keys or null values are skipped.
                                setQueryParameter(key, "$value".trim { it <= ' ' })
                            }
                        }
                    }
                    request = newRequest.url(newRequestUrl.build()).build()
                }
            }
            return chain.proceed(request)
        }
    }

    private fun createHeaderInterceptor() = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request()
            val newRequest: Request? =
                headerMap?.let { headerConsumer ->
                    val newRequest: Request.Builder = request.newBuilder()
                    headerConsumer.invoke().forEach { (key, value) ->
                        value?.let {
                            // header() replaces any value already set under the same name, and
                            // pairs with null values are skipped.
                            newRequest.header(key, "$it".trim { ch -> ch <= ' ' })
                        }
                    }
                    // The original method and body are passed back in, so only the headers differ
                    // from the incoming request.
                    newRequest.method(
                        request.method,
                        request.body
                    ).build()
                }
            return chain.proceed(newRequest ?: request)
        }
    }
}
