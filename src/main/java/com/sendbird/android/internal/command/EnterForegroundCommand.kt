package com.sendbird.android.internal.command

import com.sendbird.android.internal.network.commands.InternalCommand

/** The app came back to the foreground; [isUsingWebSocket] says whether the realtime connection carries the updates (else they are fetched over HTTP). */
internal class EnterForegroundCommand(val isUsingWebSocket: Boolean) : InternalCommand
