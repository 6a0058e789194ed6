package com.instabug.library.datahub

import com.instabug.library.util.LimitConstraintApplier
import com.instabug.library.util.threading.OrderedExecutorService

/**
 * A data hub data store of the same shape as [o_2], with its own cache clearer type; its work runs
 * on the ordered executor.
 */
internal class q(
    private val executor: OrderedExecutorService,
    private val cacheClearer: f,
) {
    /** Trims the data store to its limit. */
    interface f {
        /** The clearer that bounds the limit through [limitApplier]. */
        class a(private val limitApplier: LimitConstraintApplier) : f
    }
}
