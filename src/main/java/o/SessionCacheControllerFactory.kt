/*
 * Produces a fresh CacheController per call, serving SessionCookieInterceptor's lazy property.
 */
package o

import com.app.dream11.core.service.cache.CacheController

object SessionCacheControllerFactory : () -> CacheController {
    override fun invoke(): CacheController = CacheController()
}
