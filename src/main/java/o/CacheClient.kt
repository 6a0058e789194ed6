package o

import okhttp3.OkHttpClient

/** An OkHttp client that caches its responses in the holder's HTTP cache (opened on first use). */
class CacheClient(private val holder: HttpCacheHolder) {
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder().cache(holder.httpCache()).build()
    }
}
