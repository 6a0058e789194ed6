/*
 * Runs each request, then reads the response's X-TTL and X-Category headers to record a cache
 * entry and rewrite caching headers. When a TTL is present, a POST with a positive TTL gets its
 * recorded request swapped for a GET form. If caching is enabled, the entry key is then built from
 * that request's path, the gRPC request and a key suffix. Every response leaves with stale cache
 * and CORS headers stripped and a fresh Cache-Control set from the TTL.
 */
package o

import com.app.dream11.core.service.cache.CacheController
import com.app.dream11.dream11.DreamApplication
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class CacheInterceptor: Interceptor {

    private val cacheControlHeader = "Cache-Control"

    private val cachePrefix = "public, max-age="

    private val ttlHeader: String = "X-TTL"

    init {
        CacheInterceptorState(this)
    }

    val cacheController: CacheController by lazy(CacheControllerFactory)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var response: Response = chain.proceed(request)
        val ttl: String? = response.header(ttlHeader)
        val xCategory = response.header("X-Category")
        val grpcRequest = GrpcRequestUtils.getGrpcRequest(request)
        val category = xCategory ?: "common"
        // A missing or non-numeric X-TTL becomes 0, e.g. "abc" gives 0.
        val ttlSeconds: Int = try {
            ttl?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            0
        }
        if (ttl != null) {
            if (ttlSeconds > 0 && "POST".equals(request.method, ignoreCase = true)) {
                val requestBuilder = request
                    .newBuilder()
                    .url(GrpcRequestUtils.toGetRequest(request, grpcRequest).url)
                    .method("GET", null)
                response = response.newBuilder().request(requestBuilder.build()).build()
            }
            if (DreamApplication.isCacheEnabled()) {
                // Reads the possibly rewritten request, so a converted POST is keyed by its GET
                // URL path.
                val grpcPathKey = response.request.url.toUri().path.trim()
                val finalKey = GrpcRequestUtils.buildCacheKey(
                    grpcPathKey,
                    grpcRequest,
                    DreamApplication.getInstance().getCacheKeySuffix()
                )
                cacheController.saveCacheEntry(finalKey, ttlSeconds, category)
            }
        }

        // Runs even without X-TTL, giving "public, max-age=0" in that case.
        return rewriteResponse(response, ttlSeconds)
    }

    private fun rewriteResponse(response: Response, ttlSeconds: Int): Response {
        return response.newBuilder()
            .removeHeader("Vary")
            .removeHeader("Expires")
            .removeHeader("Cache-Control")
            .removeHeader("Access-Control-Allow-Credentials")
            .removeHeader("Access-Control-Allow-Methods")
            .removeHeader("Access-Control-Allow-Headers")
            .removeHeader("Age")
            .removeHeader("ETag")
            .header(cacheControlHeader, cachePrefix + ttlSeconds)
            .build()
    }

}
