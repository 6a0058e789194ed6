package com.sendbird.android.internal.command

import com.sendbird.android.internal.network.commands.InternalCommand

/** A notification collection should check its channel for changes; [isUsingWebSocket] says whether the realtime connection carries the updates (else they are fetched over HTTP). */
internal class RefreshNotificationCollectionCommand(val isUsingWebSocket: Boolean) : InternalCommand
