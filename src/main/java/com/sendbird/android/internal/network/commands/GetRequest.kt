/*
 * Has the same shape as DeleteRequest but no body: both query maps default to empty. DefaultImpls
 * repeats the ApiRequest defaults and the two map getters as fixed values that ignore the request
 * passed in.
 */
package com.sendbird.android.internal.network.commands

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.user.User
import okhttp3.RequestBody

/** A GET request: query parameters (single and list-valued) and no body. */
interface GetRequest : ApiRequest {

    fun getParams(): Map<String, String> = emptyMap()

    /**
     * List-valued parameters are kept apart from the single-valued map of getParams.
     */
    fun getParamsWithListValue(): Map<String, Collection<String>> = emptyMap()

    /** The interface defaults, for Java implementers that spell each override out. */
    object DefaultImpls {
        @JvmStatic fun getOkHttpType(r: GetRequest): OkHttpType = OkHttpType.DEFAULT
        @JvmStatic fun getAutoRefreshSession(r: GetRequest): Boolean = true
        @JvmStatic fun getCustomHeader(r: GetRequest): Map<String, String> = emptyMap()
        @JvmStatic fun getLogEnabled(r: GetRequest): Boolean = true
        @JvmStatic fun getWaitUntilConnected(r: GetRequest): Boolean = false
        @JvmStatic fun getCurrentUser(r: GetRequest): User? = null
        @JvmStatic fun isCurrentUserRequired(r: GetRequest): Boolean = true
        @JvmStatic fun isSessionKeyRequired(r: GetRequest): Boolean = true
        // Matches the ApiRequest override of isAckRequired, which also returns true.
        @JvmStatic fun isAckRequired(r: GetRequest): Boolean = true
        @JvmStatic fun getParams(r: GetRequest): Map<String, String> = emptyMap()
        @JvmStatic fun getParamsWithListValue(r: GetRequest): Map<String, Collection<String>> = emptyMap()
    }
}
