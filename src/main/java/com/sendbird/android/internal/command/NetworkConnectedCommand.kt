package com.sendbird.android.internal.command

/** The network came back; [isUsingWebSocket] says whether the realtime connection carries the updates (else they are fetched over HTTP). */
internal class NetworkConnectedCommand(val isUsingWebSocket: Boolean) : NetworkStateCommand
