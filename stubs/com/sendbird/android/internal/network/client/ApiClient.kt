// Stand-in for the chat SDK's internal ApiClient (SDK core not in the tree): runs one REST request
// against the chat server (here the in-memory one).
package com.sendbird.android.internal.network.client

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.utils.Response

interface ApiClient {
    fun send(request: ApiRequest): Response<JsonObject>
}
