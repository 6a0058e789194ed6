// Stand-in for the chat SDK's internal SessionRefresher contract (SDK core not in the tree): runs
// session refreshes one after another; only the members the in-tree SDK parts use.
package com.sendbird.android.internal.network.session

import java.util.concurrent.Future

internal interface SessionRefresher {
    /** Stops refreshing; [force] interrupts a refresh in progress. */
    fun destroy(force: Boolean)

    /** Queues a refresh for the error [code] raised by a request made at [requestTs]. */
    fun submitRefreshTask(code: Int, requestTs: Long): Future<SessionRefreshResult?>?
}
