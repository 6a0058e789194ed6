// Stand-in for the chat SDK's SessionTokenRequester (not served): the app answers a session-token
// request through it; only the members the in-tree SDK parts use.
package com.sendbird.android.handler

interface SessionTokenRequester {
    fun onSuccess(token: String?)
    fun onFail()
}
