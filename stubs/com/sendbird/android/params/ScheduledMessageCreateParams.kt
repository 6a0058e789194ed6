// Stand-in for the chat SDK's public scheduled-message params (not served): a text or file message to be
// sent by the server at [ScheduledBaseMessageCreateParams.scheduledAt].
package com.sendbird.android.params

interface ScheduledBaseMessageCreateParams {
    /** When the server sends the message (epoch ms). */
    var scheduledAt: Long
}

class ScheduledUserMessageCreateParams(override var scheduledAt: Long, message: String) :
    UserMessageCreateParams(message), ScheduledBaseMessageCreateParams

class ScheduledFileMessageCreateParams(override var scheduledAt: Long) :
    FileMessageCreateParams(), ScheduledBaseMessageCreateParams
