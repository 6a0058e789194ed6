package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.network.commands.InternalCommand

/** The user is authenticated: the session key and the services it is valid for. */
interface AuthenticatedCommand : InternalCommand {
    val sessionKey: String?
    val services: List<Service>
}
