/*
 * Adds to ApiRequest the parts a DELETE request may carry, each empty or null unless overridden.
 * DefaultImpls mirrors every default as a static function that Java code can call with the
 * request. The mirror returns fixed values and never reads its argument, so it matches the
 * interface defaults only while both are edited together.
 */
package com.sendbird.android.internal.network.commands

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.user.User
import okhttp3.RequestBody

/** A DELETE request: query parameters and, when needed, a body (none by default). */
interface DeleteRequest : ApiRequest {

    fun getParams(): Map<String, String> = emptyMap()

    /**
     * Each key maps to several values, kept apart from the single-valued map of getParams.
     */
    fun getParamsWithListValue(): Map<String, Collection<String>> = emptyMap()

    val requestBody: RequestBody? get() = null

    /** The interface defaults, for Java implementers that spell each override out. */
    object DefaultImpls {
        @JvmStatic fun getOkHttpType(r: DeleteRequest): OkHttpType = OkHttpType.DEFAULT
        @JvmStatic fun getAutoRefreshSession(r: DeleteRequest): Boolean = true
        @JvmStatic fun getCustomHeader(r: DeleteRequest): Map<String, String> = emptyMap()
        @JvmStatic fun getLogEnabled(r: DeleteRequest): Boolean = true
        @JvmStatic fun getWaitUntilConnected(r: DeleteRequest): Boolean = false
        @JvmStatic fun getCurrentUser(r: DeleteRequest): User? = null
        @JvmStatic fun isCurrentUserRequired(r: DeleteRequest): Boolean = true
        @JvmStatic fun isSessionKeyRequired(r: DeleteRequest): Boolean = true
        @JvmStatic fun isAckRequired(r: DeleteRequest): Boolean = true
        /**
         * Returns its own empty map and does not call the request's getParams override, so an
         * override there is not reflected here.
         */
        @JvmStatic fun getParams(r: DeleteRequest): Map<String, String> = emptyMap()
        @JvmStatic fun getParamsWithListValue(r: DeleteRequest): Map<String, Collection<String>> = emptyMap()
        @JvmStatic fun getRequestBody(r: DeleteRequest): RequestBody? = null
    }
}
