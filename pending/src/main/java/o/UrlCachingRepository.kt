/*
 * Serves URL previews through a 30-entry LRU cache keyed by URL. A cached preview comes back at
 * once, and a miss fetches from the preview service on the IO scheduler, caching the result when
 * it arrives.
 */
package o

import android.util.LruCache
import com.app.dream11.model.IAppDataProvider
import java.util.regex.Pattern
import io.reactivex.schedulers.Schedulers

class UrlCachingRepository(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider): BaseRepository(dataProvider, serviceProvider) {

	/**
	 * LruCache counts each entry as one unit, so the thirty most recently used previews are kept.
	 */
	private val cache = LruCache<String, UrlPreview>(30)

	init {
		// Reads the shared URL pattern; the value itself is not used here
		val urlPattern: Pattern = URL_PATTERN
	}

	private val urlPreviewService = serviceProvider.getUrlPreviewService()
    companion object {
        @JvmStatic
        fun extractUrl(text: String): String {
            return text.findUrl()
        }
    }

    fun getPreview(url: String): AsyncStream<UrlPreview> {
        // Two calls for the same uncached URL both fetch, and the later result replaces the
        // earlier one.
        return cache.get(url)?.let { AsyncStream.of(it) } ?: urlPreviewService.fetchPreview(url).doOnValue {
            cache.put(url, it)
        }.runOn(Schedulers.io())
    }
}
