/*
 * Builds one shared OkHttp client lazily and reuses it after first access. The client has
 * 60-second connect, read and write timeouts, an HTTP cache, and an interceptor that stamps device
 * and app headers onto every request. clientHolder() triggers the build on first call and wraps
 * the client with getMaxToolbarItems. buildClient tries to install an SSL socket factory paired
 * with the platform's default X509 trust manager; if anything in that step throws, the builder
 * keeps OkHttp's own defaults. The package name is read from the application context and cached in
 * packageName.
 */
package o

import android.content.Context

import java.security.KeyStore
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import kotlin.Lazy

object CustomTabsIntent {
    
    
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first callers still build only one
     * client.
     */
    private val clientHolder: Lazy<*> = lazy { getMaxToolbarItems(buildClient()) }
    
    
    private var packageName: String? = null

    fun clientHolder(): setApplicationContext {
        // This is an unchecked cast of whatever getMaxToolbarItems produced; a different type
        // throws ClassCastException here.
        return clientHolder.value as setApplicationContext
    }

    internal fun buildClient(): OkHttpClient {
        
        val _builder = OkHttpClient.Builder()
            
            .connectTimeout(60, TimeUnit.SECONDS)
            
            .readTimeout(60, TimeUnit.SECONDS)
            
            .writeTimeout(60, TimeUnit.SECONDS)
            
            .addInterceptor(headerInterceptor())
            
            .cache(HttpCacheProvider.InstrumentAction.cache())
        
        try {
            
            val trustManager: X509TrustManager? = trustManager()
            
            val sslSocketFactory: SSLSocketFactory = deserialize()
            
            // If trustManager() returned null, the !! throws here; that exception and any from
            // deserialize() are caught below, and the client is then built without this socket
            // factory.
            _builder.sslSocketFactory(sslSocketFactory, trustManager!!)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        
        return _builder.build()
    }

    private fun headerInterceptor() : Interceptor {
        return Interceptor { chain -> addHeaders(chain) }
    }

    private fun addHeaders(chain: Interceptor.Chain): Response {
        
        val original = chain.request()
        
        val requestBuilder = original.newBuilder()
            .method(original.method, original.body)
        
        val context = ApplicationHolder.InstrumentAction()
        
        // With no application context available, the request goes out carrying only its original
        // headers.
        context?.let {
            
            // Each device header is set on top of the request's own headers.
            headersFor(context).forEach { (name, value) -> requestBuilder.header(name, value) }
        }
        
        return chain.proceed(requestBuilder.build())
    }

    private fun headersFor(context: Context): Map<String, String> {
        return HashMap<String, String>().apply {
            this["device"] = "Android"
            this["deviceId"] = createMockSessionForTesting.values()
            this["X-Resolution"] = createMockSessionForTesting.Instrument(context)
            this["X-Manufacturer"] = createMockSessionForTesting.valueOf()
            this["X-OS-Version"] = createMockSessionForTesting.InstrumentAction()
            this["X-OS-Type"] = "Android"
            // Dots are stripped, so 6.2.7 becomes 627.
            this["X-App-Version-Name"] = "6.2.7".replace(".", "")
            this["app_version"] = "6.2.7"
            this["Accept"] = "application/json"
            this["version"] = "46"
            this["user-agent"] = createMockSessionForTesting.invoke()
            this["packageName"] = packageNameFor(context)
        }
    }

    private fun packageNameFor(context: Context): String {
        
        // The name is re-read while it is null or empty; once it is non-empty, later requests
        // reuse the cached value.
        if (packageName.isNullOrEmpty()) {
            
            packageName = context.applicationContext.packageName
        }
        
        return packageName ?: ""
    }

    private fun trustManager(): X509TrustManager? {
        try {
            
            val trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            
            val trustManagers = trustManagerFactory.trustManagers
            
            // This requires exactly one manager and that it be an X509TrustManager. Otherwise
            // check throws IllegalStateException, which the catch turns into a null result.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:" + Arrays.toString(trustManagers) }
            
            return trustManagers[0] as X509TrustManager
        } catch (ex: Exception) {
            ex.printStackTrace()
            
            return null
        }
    }
}
