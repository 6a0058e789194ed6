/*
 * Makes every POST supply its own body, with no default, while the other settings come from
 * ApiRequest. DefaultImpls repeats those inherited defaults as fixed values and has no entry for
 * the body, since there is no default to mirror.
 */
package com.sendbird.android.internal.network.commands

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.user.User
import okhttp3.RequestBody

/** A POST request: the body is the request's own. */
interface PostRequest : ApiRequest {

    /**
     * Non-null, unlike the optional body of DeleteRequest.
     */
    val requestBody: RequestBody

    /** The interface defaults, for Java implementers that spell each override out. */
    object DefaultImpls {
        @JvmStatic fun getOkHttpType(r: PostRequest): OkHttpType = OkHttpType.DEFAULT
        @JvmStatic fun getAutoRefreshSession(r: PostRequest): Boolean = true
        @JvmStatic fun getCustomHeader(r: PostRequest): Map<String, String> = emptyMap()
        @JvmStatic fun getLogEnabled(r: PostRequest): Boolean = true
        @JvmStatic fun getWaitUntilConnected(r: PostRequest): Boolean = false
        @JvmStatic fun getCurrentUser(r: PostRequest): User? = null
        @JvmStatic fun isCurrentUserRequired(r: PostRequest): Boolean = true
        @JvmStatic fun isSessionKeyRequired(r: PostRequest): Boolean = true
        @JvmStatic fun isAckRequired(r: PostRequest): Boolean = true
    }
}
