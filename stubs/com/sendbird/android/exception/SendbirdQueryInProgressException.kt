// Stand-in for the chat SDK's public API: a SendbirdException subtype with its fixed code.
package com.sendbird.android.exception

class SendbirdQueryInProgressException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
    SendbirdException(message, SendbirdException.ERR_QUERY_IN_PROGRESS, cause)
