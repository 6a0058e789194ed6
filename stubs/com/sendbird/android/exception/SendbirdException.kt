// Stand-in for the chat SDK's public API: an error with the SDK's numeric error code.
package com.sendbird.android.exception

open class SendbirdException @JvmOverloads constructor(
    message: String?,
    val code: Int = 0,
    cause: Throwable? = null,
) : Exception(message, cause) {
    @JvmOverloads constructor(cause: Throwable?, code: Int = 0) : this(cause?.message, code, cause)

    val isAuthenticationError: Boolean
        get() = code == ERR_INVALID_ACCESS_TOKEN || code == ERR_SESSION_TOKEN_EXPIRED

    override fun toString(): String = "SendbirdException{code=$code, message=$message}"

    companion object {
        /** Whether the code says the session token was revoked (so refreshing it cannot help). */
        @JvmStatic
        @JvmName("isTokenRevokeError\$sendbird_release")
        fun isTokenRevokeError(code: Int): Boolean =
            code == ERR_SESSION_TOKEN_REVOKED || code == ERR_USER_DEACTIVATED || code == ERR_USER_NOT_EXIST

        /** Whether the code says the access token or the session key expired (a refresh may help). */
        @JvmStatic
        fun isSessionExpirationError(code: Int): Boolean = code == ERR_INVALID_ACCESS_TOKEN || code == ERR_SESSION_TOKEN_EXPIRED

        /** Whether the error is about the session: expired or revoked. */
        @JvmStatic
        fun isSessionRelatedError(code: Int): Boolean = isSessionExpirationError(code) || isTokenRevokeError(code)

        const val ERR_USER_DEACTIVATED = 400300
        const val ERR_USER_NOT_EXIST = 400301

        const val ERR_SESSION_TOKEN_REVOKED = 400310
        const val ERR_INVALID_PARAMETER = 400111
        const val ERR_RESOURCE_NOT_FOUND = 400201
        const val ERR_USER_NOT_FOUND = 400202
        const val ERR_INVALID_ACCESS_TOKEN = 400302
        const val ERR_SESSION_TOKEN_EXPIRED = 400309
        const val ERR_BANNED = 400750
        const val ERR_NOT_OPERATOR = 400108
        const val ERR_CONNECTION_REQUIRED = 800101
        const val ERR_ACK_TIMEOUT = 800120
        const val ERR_QUERY_IN_PROGRESS = 800170
        const val ERR_FILE_UPLOAD = 800240
        const val ERR_CHANNEL_FROZEN = 900050
        const val ERR_USER_MUTED = 900041
        const val ERR_FLOOD = 900200
        const val ERR_NOT_A_MEMBER = 900020
        const val ERR_MAX_MEMBERS = 900400
        const val ERR_MALFORMED_DATA = 800130
    }
}
