// Stand-in for the chat SDK's public API (not served): the read state of a feed channel's notification.
package com.sendbird.android.message

enum class NotificationMessageStatus(val value: String) {
    NONE("none"), SENT("sent"), READ("read");

    companion object {
        @JvmStatic
        fun from(value: String?): NotificationMessageStatus = values().firstOrNull { it.value.equals(value, true) } ?: NONE
    }
}
