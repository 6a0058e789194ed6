// Stand-in for the chat SDK's internal ResponseHandler (SDK core not in the tree): receives the result of
// one request.
package com.sendbird.android.internal.network.client

import com.sendbird.android.internal.utils.Response

fun interface ResponseHandler<T> {
    fun onResult(response: Response<T>)
}
