/*
 * Refresh result carrying the error for a session that cannot be renewed.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.exception.SendbirdException

data class SessionRevoked(val error: SendbirdException) : SessionRefreshResult()
