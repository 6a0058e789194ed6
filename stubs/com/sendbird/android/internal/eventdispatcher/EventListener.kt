// Stand-in for the chat SDK's internal event-dispatcher listener (SDK core not in the tree): what the
// SDK parts implement to hear dispatched commands; only the member the in-tree SDK parts use.
package com.sendbird.android.internal.eventdispatcher

import com.sendbird.android.internal.network.commands.Command

interface EventListener {
    /** Handles one dispatched command; [completionHandler] tells the dispatcher this listener is done. */
    fun onEvent(command: Command, completionHandler: () -> Unit)
}
