package o

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/**
 * Where the app backend is reached. The base URL is a setting: the system property
 * "app.backend.url" (the start command and the tests point it at the local stand-in server on this
 * machine); without it the loopback address on the stand-in's default port is used (the same
 * setting and default as NetworkModule).
 */
object BackendSettings {
    const val PROPERTY = "app.backend.url"
    const val DEFAULT_PORT = 8080

    /** Base URL of the REST endpoints, always ending with a slash (Retrofit requires it). */
    @JvmStatic
    fun baseUrl(): String {
        val url = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: "http://localhost:$DEFAULT_PORT/"
        return if (url.endsWith("/")) url else "$url/"
    }

    /** The GraphQL endpoint on the same backend. */
    @JvmStatic
    fun graphQlUrl(): String = baseUrl() + "graphql"

    /**
     * Sends requests written against the placeholder "*.example" hosts (e.g. the absolute init URL
     * in HttpInterface) to the configured backend instead, keeping their path and query.
     */
    @JvmStatic
    fun placeholderHostRedirect(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        val url = request.url
        if (!url.host.endsWith(".example")) {
            chain.proceed(request)
        } else {
            val base = baseUrl().toHttpUrl()
            val redirected = url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
            chain.proceed(request.newBuilder().url(redirected).build())
        }
    }
}
