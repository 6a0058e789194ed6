/*
 * Forwards a huge gap event to any collection handler, with no arguments and no type check.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler

internal object BaseMessageCollectionNotifyHugeGapDetectedClosure : (BaseMessageCollectionHandler<*, *, *>) -> Unit {
    override fun invoke(handler: BaseMessageCollectionHandler<*, *, *>) {
        handler.onHugeGapDetected()
    }
}
