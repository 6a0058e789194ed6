/*
 * Passes requests on untouched and, once a response returns, saves session cookie fragments from
 * its Set-Cookie headers through a lazily built CacheController.
 */
package o

import com.app.dream11.core.service.cache.CacheController
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class SessionCookieInterceptor : Interceptor {
    /**
     * Built on first use, which happens only once a response carries a Set-Cookie header.
     */
    private val cacheController: CacheController by lazy(SessionCacheControllerFactory)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        storeSessionCookies(response)

        return response
    }

    private fun storeSessionCookies(response: Response) {
        val cookies: List<String> = response.headers("Set-Cookie")
        if (cookies.isNotEmpty()) {
            // Each cookie header stores its last "connect.sid" part, if it has one
            for (cookieString in response.headers("Set-Cookie")) {
                // For "a=1; connect.sid=x; Path=/" the piece " connect.sid=x" is saved, leading
                // space kept.
                cookieString.split(";").lastOrNull { it.contains("connect.sid") }?.let {
                    cacheController.saveSessionCookie(it)
                }
            }
        }
    }
}
