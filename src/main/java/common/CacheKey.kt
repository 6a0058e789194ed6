package common

/** One request of the plugin core: the path under the client's base URL, its headers and JSON body (GET when none). */
class CacheKey(
    val path: String,
    val headers: Map<String, String> = emptyMap(),
    val body: Any? = null,
)
