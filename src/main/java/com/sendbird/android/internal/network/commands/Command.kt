package com.sendbird.android.internal.network.commands

/** Anything passed through the SDK's event dispatcher: received server commands and internal events. */
interface Command
