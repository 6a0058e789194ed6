package o

import okhttp3.ResponseBody

/**
 * Response filter that accepts every body.
 */
object AlwaysTrueResponseFilter : (ResponseBody) -> Boolean {
    /**
     * Accepts every response body, so nothing is filtered out.
     */
    override fun invoke(it: ResponseBody): Boolean = true
}
