/*
 * Connection command for a disconnect, with an optional exception as its cause.
 */
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.exception.SendbirdException

data class InternalDisconnectedCommand(val cause: SendbirdException? = null) : ConnectionCommand()
