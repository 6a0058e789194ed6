// Stand-in for the chat SDK's public API: a SendbirdException subtype with its fixed code.
package com.sendbird.android.exception

class SendbirdInvalidArgumentsException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
    SendbirdException(message, SendbirdException.ERR_INVALID_PARAMETER, cause)
