package com.sendbird.android.internal.network.commands

/** An event raised inside the SDK (connection, network, app state), not received from the server. */
interface InternalCommand : Command
