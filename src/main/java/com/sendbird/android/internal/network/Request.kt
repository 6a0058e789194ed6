/*
 * Pairs an outgoing command with an optional handler for its response of type T.
 */
package com.sendbird.android.internal.network

import com.sendbird.android.internal.network.client.ResponseHandler
import com.sendbird.android.internal.network.commands.ws.SendSBCommand

internal data class Request<T>(
    val command: SendSBCommand,
    val responseHandler: ResponseHandler<T>?,
)
