/*
 * Produces a new CacheController each time this function object is invoked.
 */
package com.app.dream11.di.module

import com.app.dream11.core.service.cache.CacheController

internal object NetworkModuleCacheControllerClosure2 : () -> CacheController {
	override fun invoke(): CacheController {
		return CacheController()
	}
}
