/*
 * buildInterceptor runs the configuration block on a fresh InterceptorBuilder and returns the
 * OkHttp interceptor that the builder produces.
 */
package o

import okhttp3.Interceptor

fun buildInterceptor(init: InterceptorBuilder.() -> Unit): Interceptor {
    val builder = InterceptorBuilder()
    builder.init()
    return builder.build()
}

/** Collects the headers an interceptor adds to every request; build() makes the OkHttp interceptor. */
class InterceptorBuilder {
    private val headers = LinkedHashMap<String, String>()

    fun header(name: String, value: String) {
        // Setting the same name again keeps only the last value.
        headers[name] = value
    }

    fun build(): Interceptor {
        // The headers are copied at build time, so later header calls don't affect an interceptor
        // already built. Each header replaces any request header of the same name.
        val added = HashMap(headers)
        return Interceptor { chain ->
            val request = chain.request().newBuilder()
            for ((name, value) in added) {
                request.header(name, value)
            }
            chain.proceed(request.build())
        }
    }
}
