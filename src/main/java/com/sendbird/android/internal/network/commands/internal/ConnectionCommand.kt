package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.network.commands.InternalCommand

/** A change of the connection state (connected, disconnected, reconnecting ...). */
abstract class ConnectionCommand : InternalCommand
