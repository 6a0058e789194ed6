// Stand-in for the chat SDK's internal CommandRouter (SDK core not in the tree): sends REST requests to
// the chat server; here the in-memory one (StandInApi).
package com.sendbird.android.internal.network.client

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.StandInApi
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.utils.Response

open class CommandRouter {
    open fun send(request: ApiRequest): Response<JsonObject> = StandInApi.handle(request)
}
