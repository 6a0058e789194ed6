// Stand-in for the chat SDK's internal ApiClientImpl (SDK core not in the tree): runs each REST request
// against the in-memory chat server on the caller's thread; the base URL and stats go unused here.
package com.sendbird.android.internal.network.client

import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.Response

internal class ApiClientImpl(
    private val context: SendbirdContext,
    @Suppress("unused") private val baseUrl: String,
    @Suppress("unused") private val statCollector: StatCollector,
) : ApiClient {
    override fun send(request: ApiRequest): Response<JsonObject> = context.requestQueue.sendOnCurrentThread(request)
}
