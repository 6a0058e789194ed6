/*
 * Supplies a new CacheController on each call, serving CacheInterceptor's lazy property.
 */
package o

import com.app.dream11.core.service.cache.CacheController

object CacheControllerFactory : () -> CacheController {
    override fun invoke(): CacheController {
        return CacheController()
    }
}
