// Stand-in for the chat SDK's public API: a SendbirdException subtype with its fixed code.
package com.sendbird.android.exception

class SendbirdConnectionRequiredException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
    SendbirdException(message, SendbirdException.ERR_CONNECTION_REQUIRED, cause)
