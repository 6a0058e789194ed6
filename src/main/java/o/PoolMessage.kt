package o

import com.app.dream11.dream11.messagepool.NotifyType

/**
 * One in-app message: its type picks the subscribers; subclasses carry data (e.g. a follow status).
 */
open class PoolMessage(val notifyType: NotifyType)
