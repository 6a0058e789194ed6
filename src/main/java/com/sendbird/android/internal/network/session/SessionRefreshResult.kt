package com.sendbird.android.internal.network.session

/** How a session refresh ended: refreshed, revoked, or failed with an error. */
sealed class SessionRefreshResult
