package com.app.dream11.dream11.messagepool

/**
 * The kinds of in-app messages posted through the message pool.
 */
enum class NotifyType {
    LOG_OUT,
    UPDATE_FOLLOW_STATUS
}
