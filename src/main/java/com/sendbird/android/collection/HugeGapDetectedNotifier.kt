/*
 * Callback that tells the captured collection a huge gap was detected; its argument is ignored.
 */
package com.sendbird.android.collection

import kotlin.jvm.internal.Lambda

internal class HugeGapDetectedNotifier(
    private val collection: BaseMessageCollection<*>
) : Lambda<Unit>(1), (BaseMessageCollection<*>) -> Unit {
    override fun invoke(it: BaseMessageCollection<*>) {
        collection.notifyHugeGapDetected()
    }
}
