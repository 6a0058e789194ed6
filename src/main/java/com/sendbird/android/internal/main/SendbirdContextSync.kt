@file:JvmName("SendbirdContextSync")
package com.sendbird.android.internal.main

import com.sendbird.android.internal.network.connection.ConnectionConfig

/**
 * The connection settings the message sync reads. The stand-in context keeps no login reply, so
 * these are the defaults a login without settings gives.
 */
internal val SendbirdContext.connectionConfig: ConnectionConfig
    get() = ConnectionConfig()

/** Whether no user is logged in. */
internal fun SendbirdContext.isLoggedOut(): Boolean = currentUser == null

