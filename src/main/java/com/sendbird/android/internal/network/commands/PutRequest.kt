package com.sendbird.android.internal.network.commands

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.user.User
import okhttp3.RequestBody

/** A PUT request: the body is the request's own. */
interface PutRequest : ApiRequest {

    val requestBody: RequestBody

    /** The interface defaults, for Java implementers that spell each override out. */
    object DefaultImpls {
        @JvmStatic fun getOkHttpType(r: PutRequest): OkHttpType = OkHttpType.DEFAULT
        @JvmStatic fun getAutoRefreshSession(r: PutRequest): Boolean = true
        @JvmStatic fun getCustomHeader(r: PutRequest): Map<String, String> = emptyMap()
        @JvmStatic fun getLogEnabled(r: PutRequest): Boolean = true
        @JvmStatic fun getWaitUntilConnected(r: PutRequest): Boolean = false
        @JvmStatic fun getCurrentUser(r: PutRequest): User? = null
        @JvmStatic fun isCurrentUserRequired(r: PutRequest): Boolean = true
        @JvmStatic fun isSessionKeyRequired(r: PutRequest): Boolean = true
        @JvmStatic fun isAckRequired(r: PutRequest): Boolean = true
    }
}
