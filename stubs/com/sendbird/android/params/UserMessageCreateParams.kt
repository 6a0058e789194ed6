// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.params

/** What to send as a text message. */
open class UserMessageCreateParams @JvmOverloads constructor(var message: String = "") {
    var data: String? = null
    var customType: String? = null
    var parentMessageId: Long = 0L
    var mentionedUserIds: List<String>? = null
}
