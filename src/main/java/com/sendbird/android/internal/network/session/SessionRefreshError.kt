/*
 * Refresh result carrying the exception that made a refresh fail.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.exception.SendbirdException

internal data class SessionRefreshError(val error: SendbirdException) : SessionRefreshResult()
